package bindings

// The discovery list adapter's names for the bindings of its header and footer rows.

typealias SingleTextBinding = app.databinding.SingleTextBinding2
typealias ItemDiscoverySimplifiedFooterBinding = app.databinding.IconTextItemBindingBase
