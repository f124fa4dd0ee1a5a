/*
 * Abstract base that passes its root directory unchanged to FileStorageBase.
 */
package unnamed

import java.io.File

abstract class RootDirBase(rootDir: File) : FileStorageBase(rootDir)
