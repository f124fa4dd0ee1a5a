package kz.zenleria.arbuzkz.order.domain.usecase

import java.io.File

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class DownloadOrderDetailDocsUseCase(
    private val repository: OrdersRepository,
    private val directory: File?,
) {

    suspend operator fun invoke(orderId: String, docType: DocType, url: String): Result<File> {
        // The cache key is order id plus the enum name, so an invoice and a receipt for one order
        // never share a file; a null directory resolves against the working directory.
        val file = File(directory, "$orderId-$docType.pdf")
        // Any existing file is reused without checking its size or the url; a failed copy deletes
        // its partial file so a later call downloads again.
        return if (file.exists()) {
            Result.success(file)
        } else {
            repository.downloadOrderDetailDocs(url)
                .mapCatching {
                    // Both streams are closed even when the copy throws, and mapCatching turns
                    // that IO error into a failed Result.
                    try {
                        it.use { input ->
                            file.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                    } catch (e: Throwable) {
                        file.delete()
                        throw e
                    }
                }
                .map { file }
        }
    }
}
