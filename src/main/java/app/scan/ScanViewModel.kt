/*
 * Holds a scanned list of wrapped file models as Compose state and derives four per-type sublists
 * from it, with checked counts, checked byte totals and all-checked flags for each. Every derived
 * value is recomputed through derivedStateOf when the state it reads changes, so replacing items
 * through loadData, clearItems or a sort refreshes all of them. Selection is changed in place on
 * each wrapper's isChecked, while sorting builds a new list and assigns it to items.
 */
package app.scan

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.files.AudioData
import app.files.CategoryType
import app.files.ConsumeDataClear
import app.files.DocumentData
import app.files.FilterOption
import app.files.PhotoData
import app.files.VideoFile

class ScanViewModel {

    /**
     * Replaced only by loadData, clearItems and the two sorts, never mutated in place, and the
     * four sublists keep its current order.
     */
    var items by mutableStateOf(emptyList<FileModelWrapper>())
        private set


    var filter by mutableStateOf<FilterOption?>(null)
    var sizeFilter by mutableStateOf<CategoryType>(CategoryType.LARGE)


    val folders by derivedStateOf { filterFolders() }
    val files by derivedStateOf { filterFiles() }
    val archives by derivedStateOf { filterArchives() }
    val links by derivedStateOf { filterLinks() }

    var isSortByTime by mutableStateOf(false)

    var isSortBySize by mutableStateOf(false)


    val selectedFolderCount by derivedStateOf { countSelectedFolders() }
    val selectedFileCount by derivedStateOf { countSelectedFiles() }
    val selectedArchiveCount by derivedStateOf { countSelectedArchives() }
    val selectedLinkCount by derivedStateOf { countSelectedLinks() }
    val selectedCount by derivedStateOf { countSelectedItems() }

    val isAllFoldersSelected by derivedStateOf { areAllFoldersSelected() }
    val isAllFilesSelected by derivedStateOf { areAllFilesSelected() }
    val isAllArchivesSelected by derivedStateOf { areAllArchivesSelected() }
    val isAllLinksSelected by derivedStateOf { areAllLinksSelected() }
    /**
     * Each all-selected flag is true for an empty list because all returns true when no element
     * fails, so isAllItemsSelected becomes true after clearItems.
     */
    val isAllItemsSelected by derivedStateOf { areAllItemsSelected() }

    val selectedFolderSize by derivedStateOf { sumSelectedFolderSize() }
    val selectedFileSize by derivedStateOf { sumSelectedFileSize() }
    val selectedArchiveSize by derivedStateOf { sumSelectedArchiveSize() }
    val selectedLinkSize by derivedStateOf { sumSelectedLinkSize() }
    /**
     * Adds only the four category totals, so a checked item whose model is none of the four types
     * would count in selectedCount but add nothing here.
     */
    val totalSelectedSize by derivedStateOf { sumAllSelectedSizes() }


    private fun countSelectedFolders(): Int = folders.count { it.isChecked }
    private fun countSelectedFiles(): Int = files.count { it.isChecked }
    private fun countSelectedArchives(): Int = archives.count { it.isChecked }
    private fun countSelectedLinks(): Int = links.count { it.isChecked }
    private fun countSelectedItems(): Int = items.count { it.isChecked }


    private fun sumSelectedFolderSize(): Long =
        folders.filter { it.isChecked }.sumOf { it.model.size }

    private fun sumSelectedFileSize(): Long = files.filter { it.isChecked }.sumOf { it.model.size }
    private fun sumSelectedArchiveSize(): Long =
        archives.filter { it.isChecked }.sumOf { it.model.size }


    private fun sumSelectedLinkSize(): Long = links.filter { it.isChecked }.sumOf { it.model.size }


    private fun sumAllSelectedSizes(): Long =
        selectedFolderSize + selectedFileSize + selectedArchiveSize + selectedLinkSize


    private fun areAllFoldersSelected(): Boolean = folders.all { it.isChecked }
    private fun areAllFilesSelected(): Boolean = files.all { it.isChecked }
    private fun areAllArchivesSelected(): Boolean = archives.all { it.isChecked }
    private fun areAllLinksSelected(): Boolean = links.all { it.isChecked }
    private fun areAllItemsSelected(): Boolean = items.all { it.isChecked }


    /**
     * Each sublist keeps only items whose model is one given type: folders takes PhotoData, files
     * VideoFile, archives DocumentData and links AudioData.
     */
    private fun filterFolders(): List<FileModelWrapper> = items.filter { it.model is PhotoData }
    private fun filterFiles(): List<FileModelWrapper> = items.filter { it.model is VideoFile }
    private fun filterArchives(): List<FileModelWrapper> = items.filter { it.model is DocumentData }
    private fun filterLinks(): List<FileModelWrapper> = items.filter { it.model is AudioData }

    fun deselectAll() {
        folders.forEach { it.isChecked = false }
        files.forEach { it.isChecked = false }
        archives.forEach { it.isChecked = false }
        links.forEach { it.isChecked = false }

    }

    /**
     * Each category is decided on its own: one with any unchecked item becomes fully checked, and
     * one already fully checked is cleared. For example, folders with 2 of 3 checked and files
     * with 4 of 4 checked end with 3 folders checked and 0 files checked.
     */
    fun toggleAllSelection() {
        if (!isAllFoldersSelected) folders.forEach { it.isChecked = true } else folders.forEach { it.isChecked = false }
        if (!isAllFilesSelected) files.forEach { it.isChecked = true } else files.forEach { it.isChecked = false }
        if (!isAllArchivesSelected) archives.forEach { it.isChecked = true } else archives.forEach { it.isChecked = false }
        if (!isAllLinksSelected) links.forEach { it.isChecked = true } else links.forEach { it.isChecked = false }

    }

    /**
     * Flips the flag before sorting, so turning it on sorts ascending and turning it off sorts
     * descending; sizes 5, 20, 10 become 5, 10, 20 and then 20, 10, 5.
     */
    fun toggleSortBySize() {
        isSortBySize = !isSortBySize
        applySizeSort()
    }

    fun toggleSortByTime() {
        isSortByTime = !isSortByTime
        applyTimeSort()
    }

    /**
     * sortedWith is stable, so items with equal lastModified keep the order left by the previous
     * sort, which lets an earlier size sort act as a tiebreak.
     */
    private fun applyTimeSort() {
        items = if (isSortByTime)
            items.sortedWith(compareBy { it.model.lastModified })
        else
            items.sortedWith(compareBy<FileModelWrapper> { it.model.lastModified }.reversed())

    }

    private fun applySizeSort() {
        items = if (isSortBySize)
            items.sortedWith(compareBy { it.model.size })
        else
            items.sortedWith(compareBy<FileModelWrapper> { it.model.size }.reversed())

    }

    /**
     * Wraps every entry anew and replaces the old list, so checks on the old wrappers do not carry
     * over. Photos, videos, documents and audios are joined and ordered largest first, the same
     * order applySizeSort gives when isSortBySize is false, though neither sort flag is reset.
     */
    fun loadData(data: ConsumeDataClear) {
        items = (
                data.photos.map { FileModelWrapper(it) } +
                        data.videos.map { FileModelWrapper(it) } +
                        data.documents.map { FileModelWrapper(it) } +
                        data.audios.map { FileModelWrapper(it) })
            .sortedByDescending { it.model.size }

    }

    /**
     * Empties items, which empties every sublist, drops counts and sizes to zero and makes every
     * all-selected flag true.
     */
    fun clearItems() {
        items = emptyList()

    }
}
