/*
 * Register deep-link payload: email and security code, empty when absent.
 */
package com.norvonix.draughtlabpro.activities

data class RegisterAppLink(val email: String, val securityCode: String): AppLink()
