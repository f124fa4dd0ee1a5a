/*
 * Stores which stories have been seen in a preference store and restores those flags onto story
 * groups. markSeen handles each seen story in one of two ways. For the two moments group types it
 * writes a Long expiry under a ttl_ key. For other types it writes true under groupId_storyId,
 * prefixed by the group's lazy id when that is present. updateSeenState reads all preferences once
 * and marks a story seen when either key form is found.
 */
package unnamed

import android.content.Context
import com.fentavio.storyly.StoryGroupType

class StorylySeenStore(context: Context) : PreferenceStore(context, "stryly-seen-state") {

    fun updateSeenState(storylyGroupItems: List<StoryGroupItem>) {
        val sharedPrefAll = preferences().all
        for (storylyGroup in storylyGroupItems) {
            val storyGroupId = storylyGroup.lazyDelegate .value
            val storyGroupIdPrefix = if (storyGroupId == null) null else "${storyGroupId}_"

            for (story in storylyGroup.stories) {
                story.seen = sharedPrefAll["ttl_${storylyGroup.groupId}_${story.id}"] is Long ||
                    (
                        sharedPrefAll[
                            if (storyGroupIdPrefix == null) {
                                "${storylyGroup.groupId}_${story.id}"
                            } else {
                                "$storyGroupIdPrefix${storylyGroup.groupId}_${story.id}"
                            },
                        ] as? Boolean ?: false
                        )

            }
            // indexOfFirst gives -1 when every story is seen or inactive, including when the list
            // is empty, and allSeen then becomes true.
            storylyGroup.allSeen = storylyGroup.stories.indexOfFirst { !it.seen && it.active } == -1
        }
    }

    /**
     * A null list writes nothing.
     */
    fun markSeen(items: List<StoryGroupItem>?) {
        items?.forEach { group ->
            val storyGroupId = group.lazyDelegate.value
            val storyGroupIdPrefix = if (storyGroupId == null) null else "${storyGroupId}_"

            group.stories.forEach { story ->
                val id = "${group.groupId}_${story.id}"
                val ttlId = "ttl_${group.groupId}_${story.id}"

                if (story.seen) {
                    if ((group.type == StoryGroupType.MomentsDefault || group.type == StoryGroupType.MomentsBlock) && !preferences().contains(ttlId)) {
                        // 25 × 60 × 60 × 1000 = 90,000,000 ms, so the expiry lies 25 hours ahead.
                        // The return@forEach skips only this story.
                        putLong(System.currentTimeMillis() + (25 * 60L * 60L * 1000L), ttlId)
                        return@forEach
                    }

                    if (group.type != StoryGroupType.MomentsDefault && group.type != StoryGroupType.MomentsBlock) {
                        if (!preferences().contains(id)) {
                            if (storyGroupIdPrefix != null) {
                                putValue("${storyGroupIdPrefix}${id}", true)
                            } else {
                                putValue(id, true)
                            }
                        }
                    }
                }
            }
        }
    }
}
