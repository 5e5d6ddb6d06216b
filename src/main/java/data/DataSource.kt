package data

/** The new-content worker's data source: an injected member its work never reads (ContentUpdatesWorker). */
interface DataSource
