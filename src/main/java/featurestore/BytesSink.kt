/*
 * Takes a byte array per write and answers with a Boolean.
 */
package featurestore

interface BytesSink {

    fun write(bytes: ByteArray): Boolean
}
