/*
 * Pairs a file item with a Compose-observable checked flag that equals and copy ignore.
 */
package app.scan

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.files.ProtectFileItem

data class FileModelWrapper(val model: ProtectFileItem) {
    var isChecked by mutableStateOf(false)
}
