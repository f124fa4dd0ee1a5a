/*
 * Configures file-backed event storage in one of two setups, chosen by which constructor runs. The
 * first stores under the name "web-rum" with a plain RawEventSerializer and sets mode 1. The
 * second stores under "rum", wraps the serializer with the given EventMapper and sets mode 0.
 * createWriter builds the writer over a RumFileStorage, which also receives lastViewEventFile and
 * the inherited fileHandler.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.concurrent.ExecutorService

class RumPersistenceStrategy : AbstractStorage {
    /**
     * mode only selects a branch in createWriter, and both branches build the same writer.
     */
    val mode: Int
    val lastViewEventFile: File

    /**
     * FileOrchestrator is given the name "web-rum", and events are serialized raw with no mapping
     * step.
     */
    constructor(
        consentProvider: ConsentProvider,
        context: Context,
        executorService: ExecutorService,
        internalLogger: DisclosureTextFormatter,
        lastViewEventFile: File
    ) : super(
        FileOrchestrator(consentProvider, context, "web-rum", executorService, internalLogger),
        executorService,
        RawEventSerializer(),
        PayloadDecorator.DEFAULT,
        internalLogger,
        DisclosureTextFormatter(internalLogger)
    ) {
        mode = 1
        this.lastViewEventFile = lastViewEventFile
    }

    /**
     * RawEventSerializer is wrapped in an EventMapperSerializer together with eventMapper, and
     * FileOrchestrator is given the name "rum".
     */
    constructor(
        consentProvider: ConsentProvider,
        context: Context,
        eventMapper: EventMapper,
        executorService: ExecutorService,
        internalLogger: DisclosureTextFormatter,
        lastViewEventFile: File
    ) : super(
        FileOrchestrator(consentProvider, context, "rum", executorService, internalLogger),
        executorService,
        EventMapperSerializer(eventMapper, RawEventSerializer()),
        PayloadDecorator.DEFAULT,
        internalLogger,
        DisclosureTextFormatter(internalLogger)
    ) {
        mode = 0
        this.lastViewEventFile = lastViewEventFile
    }

    /**
     * Both modes write through the same RUM file storage.
     */
    override fun createWriter(
        fileOrchestrator: FileOrchestrator,
        executorService: ExecutorService,
        serializer: Serializer,
        payloadDecoration: PayloadDecorator,
        internalLogger: DisclosureTextFormatter
    ): ExecutorFileWriter {
        return when (mode) {
            1 -> ExecutorFileWriter(
                RumFileStorage(
                    fileOrchestrator,
                    serializer,
                    payloadDecoration,
                    fileHandler,
                    internalLogger,
                    lastViewEventFile
                ),
                executorService,
                internalLogger
            )

            else -> ExecutorFileWriter(
                RumFileStorage(
                    fileOrchestrator,
                    serializer,
                    payloadDecoration,
                    fileHandler,
                    internalLogger,
                    lastViewEventFile
                ),
                executorService,
                internalLogger
            )
        }
    }
}
