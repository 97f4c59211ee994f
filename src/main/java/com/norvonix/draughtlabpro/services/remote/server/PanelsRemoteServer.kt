/*
 * Builds authenticated taste-panel requests against the API target. Four list queries share the
 * tastepanels/combined route with offset/limit paging and differ only in whether they add the
 * archived and forTraining flags. All four parse the reply as a list of Tasting. Single-panel
 * reads fetch tastepanels/{panelId}, optionally followed by an "ordered" segment. Two save
 * overloads PUT encoded bodies and pass the caller only Unit. Each method builds its URI, creates
 * the request and returns the token from executeRequest, while data or errors flow back through
 * the listener.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.net.Uri

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest
import com.norvonix.draughtlabpro.services.remote.PanelsRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonPanelParser
import com.norvonix.draughtlabpro.services.remote.json.JsonParser
import com.norvonix.draughtlabpro.services.remote.json.JsonPanelTastingParser
import com.norvonix.draughtlabpro.services.remote.json.JsonTastingList
import com.norvonix.draughtlabpro.services.remote.json.JsonTestParser

import org.json.JSONObject

/**
 * Unlike the other remote servers here, the target is not a constructor parameter: it is always
 * Target.API.
 */
class PanelsRemoteServer(context: Context) : BaseRemote(context, Target.API), PanelsRemote {

    override fun query(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>): ServiceToken {
        // Offset and limit are passed through as given in decimal form, so offset 20 and limit 10
        // give tastepanels/combined?offset=20&limit=10.
        val endpoint = baseUrlBuilder.appendPath("tastepanels").appendPath("combined")
                .appendQueryParameter("offset", Integer.toString(offset)).appendQueryParameter("limit",
                        Integer.toString(limit)).build()
        val request = createAuthenticatedGetRequest(endpoint, JsonTastingList.PARSER, listener)

        return executeRequest(request)
    }

    override fun queryArchived(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>): ServiceToken {
        val endpoint = baseUrlBuilder.appendPath("tastepanels").appendPath("combined")
                .appendQueryParameter("offset", Integer.toString(offset))
                .appendQueryParameter("limit", Integer.toString(limit))
                .appendQueryParameter("archived", "true").build()
        val request = createAuthenticatedGetRequest(endpoint, JsonTastingList.PARSER, listener)

        return executeRequest(request)
    }

    override fun queryTraining(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>): ServiceToken {
        val endpoint = baseUrlBuilder.appendPath("tastepanels").appendPath("combined")
                .appendQueryParameter("offset", Integer.toString(offset))
                .appendQueryParameter("limit", Integer.toString(limit))
                .appendQueryParameter("forTraining", "true").build()
        val request = createAuthenticatedGetRequest(endpoint, JsonTastingList.PARSER, listener)

        return executeRequest(request)
    }

    override fun queryTrainingArchived(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>): ServiceToken {
        val endpoint = baseUrlBuilder.appendPath("tastepanels").appendPath("combined")
                .appendQueryParameter("offset", Integer.toString(offset))
                .appendQueryParameter("limit", Integer.toString(limit))
                .appendQueryParameter("forTraining", "true")
                .appendQueryParameter("archived", "true").build()
        val request = createAuthenticatedGetRequest(endpoint, JsonTastingList.PARSER, listener)

        return executeRequest(request)
    }

    override fun getPanelTasting(panelId: String, ordered: Boolean, listener: ServiceResult<PanelTasting>): ServiceToken {
        val builder: Uri.Builder = baseUrlBuilder.appendPath("tastepanels").appendPath(panelId)
        // With ordered set to true, this builds exactly the URI that getPanelTastingOrdered
        // builds, for example tastepanels/p1/ordered for panel "p1".
        if (ordered) {
            builder.appendPath("ordered")
        }

        val endpoint: Uri = builder.build()
        // A new JsonPanelTastingParser is created for each request instead of sharing a PARSER
        // instance.
        val request = createAuthenticatedGetRequest(endpoint, JsonPanelTastingParser(), listener)

        return executeRequest(request)
    }

    override fun getPanelTastingOrdered(panelId: String, listener: ServiceResult<PanelTasting>): ServiceToken {
        val endpoint: Uri = baseUrlBuilder.appendPath("tastepanels").appendPath(panelId)
                .appendPath("ordered").build()
        // This uses the same parser and reply type as getPanelTasting called with ordered = true.
        val request = createAuthenticatedGetRequest(endpoint, JsonPanelTastingParser(), listener)

        return executeRequest(request)
    }

    /**
     * A PanelTest is PUT to tastepanels, while the Test overload below goes to
     * tastepanels/individual. The listener is typed Unit, so the parser only yields Unit and the
     * reply body is not turned into a model.
     */
    override fun save(panel: PanelTest, listener: ServiceResult<Unit>): ServiceToken {
        val endpoint: Uri = baseUrlBuilder.appendPath("tastepanels").build()
        val data: JSONObject = JsonPanelParser.encodePanelRequest(panel)
        val request = createAuthenticatedPutRequest<Unit>(endpoint, data, JsonParser { }, listener)

        return executeRequest(request)
    }

    override fun save(test: Test, listener: ServiceResult<Unit>): ServiceToken {
        val endpoint: Uri = baseUrlBuilder.appendPath("tastepanels").appendPath("individual").build()
        // The encoder's result is typed nullable here, unlike the panel encoder, and it goes
        // straight to the PUT request as the body.
        val data: JSONObject? = JsonTestParser.encodeTestRequest(test)
        val request = createAuthenticatedPutRequest<Unit>(endpoint, data, JsonParser { }, listener)

        return executeRequest(request)
    }
}
