package app.garmeria

import com.jalbedor.garmeria.data.api.models.input.GarmeRiaPromptResponse
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import pq.a_2
import pq.o_2
import pq.s_2

interface GarmeRiaApi {

    /**
     * The names in braces match the s_2 values on the parameters below. userID must be the same id
     * used for completions.
     */
    @o_2("task/{taskName}/{userID}")
    suspend fun createTask(
        @s_2("taskName") taskName: String,
        @s_2(value = "userID", encoded = false) userID: String,
        @a_2 body: GarmeRiaPromptBody
    ): GarmeRiaPromptResponse

    @o_2("completions/{userID}")
    suspend fun createCompletion(
        @s_2(value = "userID", encoded = false) userID: String,
        @a_2 body: GarmeRiaPromptBody
    ): GarmeRiaPromptResponse
}
