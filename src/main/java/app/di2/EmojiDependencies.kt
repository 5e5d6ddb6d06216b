/*
 * Declares an interface that adds nothing beyond extending KeyboardComponent.
 */
package app.di2

import app.keyboard.ui2.KeyboardComponent

interface EmojiDependencies :
	KeyboardComponent
