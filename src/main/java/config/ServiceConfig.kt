package config

/**
 * Base address of the translation service the com.lantavel screens call, read from the system
 * property translate.base.url (the tests and the start command point it at the stand-in).
 */
object ServiceConfig {
    @JvmStatic
    val translateBaseUrl: String
        get() = System.getProperty("translate.base.url", "https://translate.googleapis.com")
}
