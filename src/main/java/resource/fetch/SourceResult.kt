/*
 * Fetch result for a decodable byte source, compared by value over its source, MIME type and data
 * source.
 */
package resource.fetch

import resource.decode.DataSource
import resource.decode.ImageSource

internal class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult() {

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is SourceResult &&
                source == other.source &&
                mimeType == other.mimeType &&
                dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // Standard 31-multiplier hash over the same fields that equals uses; a null MIME type
        // contributes 0.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
