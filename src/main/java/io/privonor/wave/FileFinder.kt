package io.privonor.wave

import android.content.Context
import java.io.File

object FileFinder {
    fun findFile(directory: File, filePrefix: String): File? {
        // Matches by substring, so a prefix like "ad" also matches "bad.txt". A directory never
        // matches itself.
        if (directory.isFile && directory.name.contains(filePrefix))
            return directory
        if (directory.isDirectory)
            // Depth-first; the first match in listFiles order wins, and that order is unspecified.
            // An unreadable directory is treated as empty.
            directory.listFiles().orEmpty().forEach {
                findFile(it, filePrefix)?.let { return it }
            }
        return null
    }

    /**
     * Locates a file within a specific subdirectory of the app's privonor directory.
     * Returns a pair containing the absolute path of the located or potential file and a boolean indicating success.
     *
     * @param context Context used to access application-specific directories.
     * @param fileName Name of the file to search for within the specified subdirectory.
     * @param subDirectory Subdirectory within the app's privonor directory where the file is expected to be found.
     * @return A Pair containing the file's absolute path and a Boolean indicating whether the file was found (true) or not (false).
     */
    fun locateFile(context: Context, fileName: String, subDirectory: String): Pair<String, Boolean> {
        val rootDir = File(context.filesDir.absolutePath + "/privonor/" + subDirectory)

        // An exact path hit skips the recursive search.
        File(rootDir, fileName).takeIf { it.exists() }?.let { return it.absolutePath to true }

        val foundFile = findFile(rootDir, fileName)
        // On a miss, it still returns the expected path so the caller can create the file there.
        return foundFile?.absolutePath?.let { it to true } ?: (File(rootDir, fileName).absolutePath to false)
    }
}
