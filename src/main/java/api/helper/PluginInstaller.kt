package api.helper

class PluginInstaller(private val pluginHolder: es.c_2<`is`.c_2>): (ks.d_2.a_2) -> Unit{
    override fun invoke(config: ks.d_2.a_2) {
        config.apply {
            a = ks.b_2(SerializerSettings)
        }
        // Chains the engine timeouts after the engine configuration set so far
        val properties = es.c_2.i
        @Suppress("UNCHECKED_CAST")
        val previousEngineConfig = pluginHolder.d.a(pluginHolder, properties[0]) as (`is`.c_2) -> Unit
        // Reads and writes the same delegated property, so the chained function replaces the one
        // it wraps.
        pluginHolder.d.b(pluginHolder, es.b_2(previousEngineConfig, ClientEngineTimeouts), properties[0])
    }
}
