package app.adapter

import android.content.res.Resources
import android.net.Uri
import fetch.ResourceRequest

// Glide's model-loader factories as MultiAdapter's copy of them names them, with the members it uses.

/** Builds the loader of one model type from the registry. */
interface ModelLoaderFactory {
    fun build(factory: MultiModelLoaderFactory): ModelLoader
}

/** Builds the fetch of a content Uri. */
interface LocalUriFetcherFactory {
    fun build(uri: Uri): ResourceRequest
}

/** The registry of model loaders: the loader from one type to another. */
interface MultiModelLoaderFactory {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader
}

/** A loader of a model's data. */
interface ModelLoader

/** Loads a resource id through the Uri loader of [resources]'s package. */
class ResourceLoader(val resources: Resources, val uriLoader: ModelLoader) : ModelLoader

/** Loads a Uri through the fetches its factory builds. */
class UriLoader(val factory: LocalUriFetcherFactory) : ModelLoader
