package thread.context

/**
 * A marker object, told apart by identity; toString gives its name.
 */
class Symbol(@JvmField val name: String) {
    override fun toString(): String = name
}
