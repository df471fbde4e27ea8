/*
 * One-method callback that receives an int event code from its caller.
 */
package app.ui.listener

/**
 * A view host that is told after a click it wraps was handled (ClickDispatcher action 0).
 */
interface ToggleHost {
    fun dispatchEvent(event: Int)
}
