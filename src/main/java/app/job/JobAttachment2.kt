/*
 * Attachment record with a URL and a thumbnail URL; toString prints the label JobAttachment.
 */
package app.job

data class JobAttachment2(
    val id: Long,
    val url: String,
    val thumbUrl: String
) {
    override fun toString(): String = "JobAttachment(id=$id, url=$url, thumbUrl=$thumbUrl)"
}
