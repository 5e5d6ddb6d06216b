package loghandlers

import app.log.SdkCore
import loggeneration.LogGenerator
import sampling.DefaultSampler

/**
 * Sends each sampled entry, as JSON from [logGenerator], to the logs feature's [writer].
 * [bundleWithTraces] would add the active trace's ids; no tracer runs here.
 */
class RemoteLogHandler(
    private val serviceName: String,
    private val logGenerator: LogGenerator,
    private val core: SdkCore,
    private val writer: SdkCore.LogsWriter,
    private val bundleWithTraces: Boolean,
    private val sampler: DefaultSampler
) : LogHandler {

    override fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (!sampler.sample()) return
        writer.write(logGenerator.generateLog(level, serviceName, message, throwable, attributes))
    }
}
