package anim

/* The chat adapter's names for the chat entries' animations (package jalbedor.animation). */

typealias BubbleLayoutAnimator = jalbedor.animation.BubbleLayoutAnimator
typealias ConstraintUpdater = jalbedor.animation.ConstraintUpdater
typealias FadeInTracker = jalbedor.animation.FadeInTracker
typealias LayoutChangeListener = jalbedor.animation.LayoutChangeListener
typealias RobotAnimations = jalbedor.animation.RobotAnimations
typealias StreamingState = jalbedor.animation.StreamingState
typealias ViewPulse = jalbedor.animation.ViewPulse
