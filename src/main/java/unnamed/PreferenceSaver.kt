package unnamed

class PreferenceSaver(
    private val sourceItems: List<PrefItem>,
    private val collected: ArrayList<SavedItem>
) {
    suspend fun save(initial: Any?): Any? {
        var data = initial
        for (item in sourceItems) {
            val before = data
            // Each item gets the output of the items before it; skipped items pass it on
            // unchanged.
            data = if (item.shouldSave(before)) {
                // The item is recorded before its save runs, so it stays listed even if save
                // throws.
                collected += SavedItem(item, null)
                item.save(PrefsStore(item.preferences(), item.keys), before)
            } else {
                before
            }
        }
        return data
    }
}
