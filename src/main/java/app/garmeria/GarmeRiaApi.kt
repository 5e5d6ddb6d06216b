/*
 * Declares two suspending Retrofit POST endpoints that each send a GarmeRiaPromptBody and decode a
 * GarmeRiaPromptResponse; the task endpoint also puts a task name in its path.
 */
package app.garmeria

import com.jalbedor.garmeria.data.api.models.input.GarmeRiaPromptResponse
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GarmeRiaApi {

    /**
     * With encoded = false, Retrofit percent-encodes these path values, so a slash becomes %2F and
     * cannot add a path segment.
     */
    @POST("task/{taskName}/{userID}")
    suspend fun createTask(
        @Path("taskName") taskName: String,
        @Path(value = "userID", encoded = false) userID: String,
        @Body body: GarmeRiaPromptBody
    ): GarmeRiaPromptResponse

    @POST("completions/{userID}")
    suspend fun createCompletion(
        @Path(value = "userID", encoded = false) userID: String,
        @Body body: GarmeRiaPromptBody
    ): GarmeRiaPromptResponse
}
