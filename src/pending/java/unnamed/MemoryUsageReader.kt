/*
 * Reads this process's VmRSS line from /proc/self/status and returns its number times 1000. It
 * returns null when the file is absent or no line parses.
 */
package unnamed

import java.io.File

class MemoryUsageReader : MemoryReader {
  private val statusFile: File = STATUS_FILE

  override fun read(): Double? {
    return if (statusFile.exists() && statusFile.isFile) {
      // useLines closes the file once the first match is taken; "VmRSS:   2048 kB" yields
      // 2048000.0.
      statusFile.useLines { lines ->
        lines
          .mapNotNull { line -> VM_RSS_REGEX.find(line)?.groupValues?.getOrNull(1) }
          .firstOrNull()
          ?.toDoubleOrNull()
      }?.times(1000.0) // VmRSS is reported in kB
    } else {
      null
    }
  }

  companion object {
    private val STATUS_FILE = File("/proc/self/status")
    private val VM_RSS_REGEX = Regex("VmRSS:\\s+(\\d+) kB")
  }
}
