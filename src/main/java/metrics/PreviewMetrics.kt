package metrics

/** The content previews' sizes (getPreviewVerticalMargin), as the sticker panel names their holder. */
typealias PreviewMetrics = di.modules.AppComponents
