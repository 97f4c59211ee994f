/*
 * Pairs each named domain error with an integer code; the only entry, PWND_PASSWORD, carries 21.
 */
package com.norvonix.draughtlabpro.services

enum class DomainErrorCode(val code: Int) {
    PWND_PASSWORD(21)
}
