/*
 * Builds the two pieces a WebLogsConfig feature needs: a file-backed storage strategy whose
 * orchestrator is labelled "web-logs", and a request uploader aimed at the configured upload
 * target. Both take their executor, logger, token and device details from the Config and
 * InternalLoggers singletons. createExecutor never reads its configuration argument.
 */
package unnamed

import android.content.Context

internal object FeatureFactory : FeatureBase<WebLogsConfig>() {
    override fun createExecutor(
        context: Context,
        configuration: WebLogsConfig,
    ): StorageStrategy {
        val consentProvider = Config.consentProvider
        val executor = Config.executorService
        val internalLogger = InternalLoggers.internalLogger

        val orchestrator = FileOrchestrator(
            consentProvider,
            context,
            "web-logs",
            executor,
            internalLogger,
        )

        val storageConfiguration = StorageSettings()
        val fileMover = PayloadDecoration.BRACKETED_COMMA
        val eventsMapper = InternalLogSink(internalLogger)

        // The orchestrator and the strategy share one executor and one internal logger.
        return FileStorageStrategy(
            orchestrator,
            executor,
            storageConfiguration,
            fileMover,
            internalLogger,
            eventsMapper,
        )
    }

    override fun createDataWriter(
        configuration: WebLogsConfig,
    ): DataUploader {
        return RequestUploader(
            configuration.uploadTarget,
            Config.clientToken,
            Config.source,
            Config.sdkVersion,
            Config.callFactory,
            Config.deviceInfo,
            InternalLoggers.internalLogger,
        )
    }
}
