/*
 * Supplies a storage and a data writer built from one shared orchestrator, decorator and logger
 * set. Storage is built lazily, while every write goes through a BatchWriter created during
 * construction.
 */
package unnamed

import java.util.concurrent.ExecutorService

abstract class AbstractStorage(
    val fileOrchestrator: FileOrchestrator,
    val executorService: ExecutorService,
    serializer: Serializer,
    val payloadDecoration: PayloadDecorator,
    internalLogger: InternalLogger,
    val fileHandler: InternalLogger
) : StorageProvider {

    /**
     * Storage is built by StorageInitializer on the first read of storage, so constructing this
     * provider does no storage setup.
     */
    val storageLazy =
        LazyFactory.create(StorageInitializer(this, serializer, internalLogger, 1))
    val batchWriter = BatchWriter(
        fileOrchestrator,
        payloadDecoration,
        fileHandler,
        internalLogger
    )

    final override val storage: Storage
        get() = storageLazy.value

    /**
     * Fixed to batchWriter at construction, so overriding createWriter does not change this
     * writer.
     */
    final override val writer: DataWriter = batchWriter

    open fun createWriter(
        fileOrchestrator: FileOrchestrator,
        executorService: ExecutorService,
        serializer: Serializer,
        payloadDecoration: PayloadDecorator,
        internalLogger: InternalLogger,
    ): ExecutorFileWriter {
        // Writes run on the given executor; the inner writer takes the fileHandler property rather
        // than a parameter.
        return ExecutorFileWriter(
            DataFileWriter(
                fileOrchestrator,
                serializer,
                payloadDecoration,
                fileHandler,
                internalLogger
            ),
            executorService,
            internalLogger
        )
    }
}
