/*
 * Declares an empty interface with no members, so by itself it requires nothing of implementers.
 */
package com.qualeren.sdk.gifs.di

interface GifsComponent2
