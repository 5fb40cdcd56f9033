/*
 * Contract for loaders: map one model of type T to R, given the request options.
 */
package app.loaders

import app.request.Options

internal interface ModelLoader<T, R> {

    fun load(model: T, options: Options): R
}
