package com.qualeren.sdk

/** The pack's featured image: its thumbnail, the featured_image creative of its first vibe (VibesRepository.getPacks). */
val Pack.featuredImageUrl: String? get() = thumbnail
