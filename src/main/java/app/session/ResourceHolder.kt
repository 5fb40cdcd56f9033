/*
 * Declares a DescriptorNode that also exposes the RuntimeState it holds.
 */
package app.session

import app.descriptor.DescriptorNode
import runtime.RuntimeState

interface ResourceHolder : DescriptorNode {
    fun getRuntimeState(): RuntimeState
}
