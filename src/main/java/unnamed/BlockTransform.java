package unnamed;

/**
 * One in-place step over a KeccakState; the implementations ignore both buffers.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
