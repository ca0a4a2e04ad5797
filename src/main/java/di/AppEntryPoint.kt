package di

/**
 * Hilt's injector entry point of the Application (Application_GeneratedInjector): the singleton
 * component implements it, and the Application reads its injected fields' providers through it.
 */
interface AppEntryPoint
