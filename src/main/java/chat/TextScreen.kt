package chat

/** A page over the keys that takes typed text (the assistant's chat screen): no ad slot shows over it. */
typealias TextScreen = app.chat.GarmeRiaScreen
