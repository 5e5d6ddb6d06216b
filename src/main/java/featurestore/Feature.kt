package featurestore

/** A feature of the log SDK (logs and the like), registered in the FeatureRegistry under its name. */
interface Feature
