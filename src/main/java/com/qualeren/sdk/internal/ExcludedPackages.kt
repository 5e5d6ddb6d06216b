/*
 * Declares two package-name collections: a set of browser package IDs that is private to this
 * file, and an excluded-package list that any code in the module can read. Both hold exact package
 * strings, so a membership check matches only the full, case-sensitive name.
 */
package com.qualeren.sdk.internal

// known browsers
private val browserPackages = setOf(
    "acr.browser.barebones",
    "com.android.chrome",
    "com.apusapps.browser",
    "com.brave.browser",
    "com.cake.browser",
    "com.chrome.beta",
    "com.chrome.canary",
    "com.chrome.dev",
    "com.cloudmosa.puffinFree",
    "com.duckduckgo.mobile.android",
    "com.google.android.apps.searchlite",
    "com.google.android.googlequicksearchbox",
    "com.hsv.freeadblockerbrowser",
    "com.huawei.search",
    "com.kiwibrowser.browser",
    "com.ksmobile.cb",
    "com.mi.globalbrowser.mini",
    "com.microsoft.bing",
    "com.microsoft.emmx",
    "com.mx.browser",
    "com.noxgroup.app.browser",
    "com.opera.browser",
    "com.opera.browser.beta",
    "com.opera.gx",
    "com.opera.mini.android",
    "com.opera.mini.native",
    "com.opera.mini.native.beta",
    "com.opera.touch",
    "com.oppo.quicksearchbox",
    "com.sec.android.app.sbrowser",
    "com.transsion.phoenix",
    "com.UCMobile.intl",
    "com.ucturbo",
    "com.vivaldi.browser",
    "com.vivaldi.browser.snapshot",
    "com.yandex.browser",
    "com.yandex.browser.lite",
    "mark.via.gp",
    "mobi.mgeek.TunnyBrowser",
    "org.mozilla.firefox",
    "org.mozilla.firefox_beta",
    "org.mozilla.focus",
)

/**
 * Because this is a List, a membership check scans it in order and duplicates are kept. The set
 * above, by contrast, collapses repeated entries.
 */
internal val excludedPackages = listOf(
   "com.beatport.mobile",
   "com.glovo"

)
