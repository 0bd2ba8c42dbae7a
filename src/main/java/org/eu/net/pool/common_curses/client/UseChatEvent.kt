package org.eu.net.pool.common_curses.client

/**
 * Asked by the chat before the local player may chat: any listener that answers true keeps them out.
 */
class UseChatEvent {
    /**
     * Listeners are asked in order, and the first one to answer true stops the rest from being
     * asked.
     */
    private val listeners = mutableListOf<() -> Boolean>()

    fun register(listener: () -> Boolean) {
        listeners += listener
    }

    /** The chat's one question: is the local player kept out? */
    fun isBlocked() = listeners.any { it() }
}

val useChatEvent = UseChatEvent()
