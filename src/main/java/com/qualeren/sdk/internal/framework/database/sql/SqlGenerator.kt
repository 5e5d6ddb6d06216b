package com.qualeren.sdk.internal.framework.database.sql

/** The search code's name for SqlEntry, the term renderer that SdkComponent provides. */
typealias SqlGenerator = SqlEntry
