/*
 * Runs one long, branch-free sequence of bitwise AND, OR, XOR and AND-NOT steps over the numbered
 * integer fields of a shared KeccakState, rewriting those fields in place. A BitsliceRound keeps
 * that state object from construction, and each transform call starts from the field values left
 * by earlier calls or by other code holding the same object. Every operator works bit by bit, so
 * each bit position of the words runs through the same circuit independently of the others, and no
 * carry or overflow can occur. Fields act as circuit inputs, as scratch values overwritten several
 * times, and as outputs that get a computed term XORed into their old contents.
 */
package unnamed;

/**
 * Applies a fixed boolean circuit to the shared state words; the byte arrays are not used.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * The only data the circuit reads or writes. The object is held by reference, so every change
     * transform makes is also visible through whatever other reference the caller kept.
     */
    private KeccakState state;
    /**
     * Stores the given state without copying or checking it. If it is null, construction still
     * succeeds, but transform throws NullPointerException at its first field access.
     */
    BitsliceRound (final KeccakState state) {
        this.state = state;
    }

    /**
     * Runs the whole circuit in the order written, with no branches, loops or early exits, so the
     * same steps run for every input. Order is essential: most fields are assigned more than once,
     * and each read sees the nearest earlier assignment. Moving, merging or dropping a line
     * changes what later lines read. Because the fields are read and written with no locking,
     * another writer must not change the same state while this runs.
     */
    @Override
    public final void transform(byte[] in, byte[] out) {
        // Opening stretch. w166 first becomes w133 XOR w166 and is then masked by w62. For a bit
        // with w133=1, w166=0, w62=1, the XOR gives 1 and w62 AND NOT 1 gives 0. With w133=1,
        // w166=1, w62=1, the XOR gives 0 and the result is 1.
        this.state.w166 = this.state.w133 ^ this.state.w166;
        this.state.w166 = this.state.w62 & ~this.state.w166;
        this.state.w96 = this.state.w98 ^ this.state.w96;
        this.state.w164 = this.state.w96 ^ this.state.w164;
        this.state.w68 = this.state.w164 ^ this.state.w68;
        this.state.w166 = this.state.w68 ^ this.state.w166;
        // w96, w164 and w68 each absorb the result of the line before, and w84 then absorbs w166.
        // w84 keeps its old bits except where the combined term is 1, where they flip. The rest of
        // this stretch reads this new w84, not the value on entry.
        this.state.w84 = this.state.w166 ^ this.state.w84;
        this.state.w150 = this.state.w84 ^ this.state.w150;
        // w166 is reused as scratch from here on. Its earlier value has already been folded into
        // w84, and through w84 into w150, so overwriting it loses nothing those lines need.
        this.state.w166 = this.state.w29 | this.state.w150;
        this.state.w68 = this.state.w37 ^ this.state.w84;
        this.state.w151 = this.state.w68 ^ this.state.w151;
        this.state.w151 = ~this.state.w29 & this.state.w151;
        this.state.w164 = this.state.w21 | this.state.w68;
        // XORing w68 with (w21 OR w68) leaves w21 AND NOT w68. Where w68 is 1, both sides are 1
        // and cancel to 0; where w68 is 0, the result is just w21. For w21=1, w68=0 this gives 1.
        this.state.w164 = this.state.w68 ^ this.state.w164;
        this.state.w164 = this.state.w29 | this.state.w164;
        // w96 is rebuilt from w37 and the updated w84, so this line must stay below the XOR into
        // w84. The next lines derive w133 from this new w96.
        this.state.w96 = this.state.w37 & ~this.state.w84;
        this.state.w133 = this.state.w96 | this.state.w84;
        this.state.w133 = ~this.state.w21 & this.state.w133;
        this.state.w133 = this.state.w84 ^ this.state.w133;
        this.state.w125 = this.state.w96 ^ this.state.w125;
        this.state.w164 = this.state.w125 ^ this.state.w164;
        this.state.w125 = this.state.w21 | this.state.w96;
        this.state.w125 = this.state.w84 ^ this.state.w125;
        this.state.w125 = this.state.w29 & this.state.w125;
        this.state.w43 = this.state.w96 & ~this.state.w21;
        this.state.w43 = this.state.w68 ^ this.state.w43;
        this.state.w68 = this.state.w29 | this.state.w43;
        this.state.w125 = this.state.w43 ^ this.state.w125;
        this.state.w151 = this.state.w43 ^ this.state.w151;
        // w5 works as a mask here and in the similar steps below. Wherever a bit of w5 is 0, the
        // masked term is 0, so after the next XOR w151 simply equals w164 at that bit.
        this.state.w151 = this.state.w5 & ~this.state.w151;
        this.state.w151 = this.state.w164 ^ this.state.w151;
        // w164 and w151 take the AND and the OR of w121 with the same w151. The AND is stored into
        // w164 first, which lets w151 be overwritten by the OR without losing its operand.
        this.state.w164 = this.state.w121 & this.state.w151;
        this.state.w151 = this.state.w121 | this.state.w151;
        this.state.w43 = this.state.w37 | this.state.w84;
        this.state.w3 = this.state.w29 | this.state.w43;
        this.state.w3 = this.state.w150 ^ this.state.w3;
        this.state.w3 = this.state.w5 & ~this.state.w3;
        this.state.w3 = this.state.w125 ^ this.state.w3;
        // w125 is overwritten only after its previous value was XORed into w3 on the line above;
        // that order lets the field be reused as scratch.
        this.state.w125 = this.state.w43 ^ this.state.w21;
        this.state.w68 = this.state.w125 ^ this.state.w68;
        this.state.w90 = this.state.w43 ^ this.state.w90;
        this.state.w90 = ~this.state.w29 & this.state.w90;
        this.state.w43 = this.state.w84 & ~this.state.w37;
        this.state.w125 = this.state.w43 & ~this.state.w21;
        this.state.w125 = this.state.w96 ^ this.state.w125;
        this.state.w166 = this.state.w125 ^ this.state.w166;
        this.state.w166 = this.state.w5 & this.state.w166;
        // w43 held w84 AND NOT w37, so w84 AND NOT w43 equals w84 AND w37. For w84=1, w37=0, w43
        // is 1 and the result is 0. For w84=1, w37=1, w43 is 0 and the result is 1.
        this.state.w43 = this.state.w84 & ~this.state.w43;
        this.state.w43 = this.state.w21 | this.state.w43;
        this.state.w90 = this.state.w43 ^ this.state.w90;
        this.state.w90 = this.state.w5 & this.state.w90;
        this.state.w90 = this.state.w68 ^ this.state.w90;
        // The finished w90 is folded into w164, together with the entry value of w62, and also
        // into w151. w151 is then XORed into w108, one of this stretch's outputs.
        this.state.w164 = this.state.w90 ^ this.state.w164;
        this.state.w164 = this.state.w62 ^ this.state.w164;
        this.state.w151 = this.state.w90 ^ this.state.w151;
        this.state.w108 = this.state.w151 ^ this.state.w108;
        this.state.w151 = this.state.w21 | this.state.w84;
        this.state.w151 = this.state.w84 ^ this.state.w151;
        this.state.w151 = this.state.w29 | this.state.w151;
        this.state.w151 = this.state.w133 ^ this.state.w151;
        this.state.w166 = this.state.w151 ^ this.state.w166;
        // w166 is combined with w121 twice, once by AND and once by OR, and each result is XORed
        // with w3. The AND path ends in w149 and the OR path in w34. The AND must be taken before
        // w166 is replaced by the OR.
        this.state.w151 = this.state.w121 & this.state.w166;
        this.state.w151 = this.state.w3 ^ this.state.w151;
        this.state.w149 = this.state.w151 ^ this.state.w149;
        this.state.w166 = this.state.w121 | this.state.w166;
        this.state.w166 = this.state.w3 ^ this.state.w166;
        this.state.w34 = this.state.w166 ^ this.state.w34;
        // Second stretch, built around w8, w24 and w128. It reads w0, w62 and w8 with their values
        // on entry, because none of them is reassigned until much later. Moving those later
        // reassignments above this point would change these results.
        this.state.w98 = ~this.state.w8 & this.state.w98;
        this.state.w98 = this.state.w128 ^ this.state.w98;
        // w128 is overwritten with w0 AND w32 only after its old value has been XORed into w98 on
        // the line above.
        this.state.w128 = this.state.w0 & this.state.w32;
        this.state.w165 = this.state.w128 ^ this.state.w165;
        this.state.w144 = this.state.w165 ^ this.state.w144;
        this.state.w144 = this.state.w24 & this.state.w144;
        this.state.w144 = this.state.w98 ^ this.state.w144;
        this.state.w144 = this.state.w144 & this.state.w62;
        // w98 and w57 both split w8 by the current w128, one with AND NOT and one with AND, and
        // each is mixed with a different word. The old w57 is read on the line before it is
        // overwritten.
        this.state.w98 = this.state.w8 & ~this.state.w128;
        this.state.w98 = this.state.w57 ^ this.state.w98;
        this.state.w57 = this.state.w8 & this.state.w128;
        this.state.w57 = this.state.w86 ^ this.state.w57;
        this.state.w57 = this.state.w24 & ~this.state.w57;
        this.state.w57 = this.state.w98 ^ this.state.w57;
        this.state.w92 = this.state.w57 ^ this.state.w92;
        this.state.w41 = this.state.w92 ^ this.state.w41;
        // The updated w41 gates four fields in turn: w49, w79, w159 and w76. Each is then XORed
        // with another word. The first three are folded into w36, w105 and w14, and w76 is mixed
        // with w142 and w0 instead.
        this.state.w49 = this.state.w41 & ~this.state.w49;
        this.state.w49 = this.state.w91 ^ this.state.w49;
        this.state.w36 = this.state.w49 ^ this.state.w36;
        this.state.w79 = this.state.w41 & this.state.w79;
        this.state.w79 = this.state.w163 ^ this.state.w79;
        this.state.w105 = this.state.w79 ^ this.state.w105;
        this.state.w159 = this.state.w41 & ~this.state.w159;
        this.state.w159 = this.state.w59 ^ this.state.w159;
        this.state.w14 = this.state.w159 ^ this.state.w14;
        this.state.w76 = this.state.w41 & ~this.state.w76;
        this.state.w76 = this.state.w142 ^ this.state.w76;
        this.state.w76 = this.state.w0 ^ this.state.w76;
        // Reads w128 as set from w0 AND w32 above, not its value on entry.
        this.state.w128 = this.state.w8 & ~this.state.w128;
        this.state.w128 = this.state.w147 ^ this.state.w128;
        this.state.w128 = this.state.w24 & ~this.state.w128;
        this.state.w128 = this.state.w152 ^ this.state.w128;
        this.state.w144 = this.state.w128 ^ this.state.w144;
        // w31 absorbs the combined w144 term. The long block that follows works on this new w31
        // together with w39, w47 and w55.
        this.state.w31 = this.state.w144 ^ this.state.w31;
        // w144 is reused as scratch for w39 XOR the new w31, and w152, w147 and w142 are built
        // from it and w47. w144 XOR (w47 AND w144) gives w144 AND NOT w47, and w144 XOR (w47 AND
        // NOT w144) gives w144 OR w47. For w144=0, w47=1, the first is 0 and the second is 1.
        this.state.w144 = this.state.w39 ^ this.state.w31;
        this.state.w152 = this.state.w47 & ~this.state.w144;
        this.state.w147 = this.state.w47 & this.state.w144;
        this.state.w147 = this.state.w144 ^ this.state.w147;
        this.state.w142 = this.state.w47 & ~this.state.w144;
        this.state.w142 = this.state.w144 ^ this.state.w142;
        this.state.w144 = this.state.w55 & ~this.state.w142;
        this.state.w142 = this.state.w55 ^ this.state.w142;
        this.state.w159 = this.state.w31 & ~this.state.w39;
        this.state.w116 = this.state.w159 ^ this.state.w116;
        this.state.w59 = this.state.w55 & ~this.state.w116;
        // w159 is w31 AND NOT w39, so w31 AND NOT w159 equals w31 AND w39. For w31=1, w39=0, w159
        // is 1 and w79 is 0. For w31=1, w39=1, w159 is 0 and w79 is 1.
        this.state.w79 = this.state.w31 & ~this.state.w159;
        this.state.w163 = this.state.w47 & ~this.state.w79;
        this.state.w163 = this.state.w31 ^ this.state.w163;
        this.state.w79 = this.state.w47 & ~this.state.w79;
        // w49, w91 and w92 all start as w47 AND NOT w31, then go separate ways. w49 gets w57 XORed
        // in, w91 gets w39 and an OR with w55, and w92 later gets w49 XORed in. So the three
        // fields hold different values, not one shared value.
        this.state.w49 = this.state.w47 & ~this.state.w31;
        this.state.w91 = this.state.w47 & ~this.state.w31;
        this.state.w91 = this.state.w39 ^ this.state.w91;
        this.state.w91 = this.state.w55 | this.state.w91;
        this.state.w92 = this.state.w47 & ~this.state.w31;
        this.state.w57 = this.state.w39 & this.state.w31;
        this.state.w98 = this.state.w57 & ~this.state.w55;
        this.state.w98 = this.state.w152 ^ this.state.w98;
        this.state.w98 = this.state.w63 | this.state.w98;
        this.state.w49 = this.state.w57 ^ this.state.w49;
        this.state.w86 = this.state.w49 & ~this.state.w55;
        this.state.w86 = this.state.w116 ^ this.state.w86;
        this.state.w86 = ~this.state.w63 & this.state.w86;
        this.state.w49 = this.state.w49 & this.state.w55;
        this.state.w49 = this.state.w69 ^ this.state.w49;
        this.state.w49 = ~this.state.w63 & this.state.w49;
        this.state.w49 = this.state.w59 ^ this.state.w49;
        this.state.w49 = this.state.w89 & this.state.w49;
        this.state.w59 = this.state.w47 & this.state.w57;
        this.state.w59 = this.state.w39 ^ this.state.w59;
        // w69 and w59 receive the same AND of w59 with w55. w69 is later XORed with w79 and w59
        // with w104, so both copies are needed.
        this.state.w69 = this.state.w59 & this.state.w55;
        this.state.w59 = this.state.w59 & this.state.w55;
        this.state.w57 = this.state.w47 & this.state.w57;
        this.state.w116 = this.state.w39 & ~this.state.w31;
        this.state.w165 = this.state.w55 & ~this.state.w116;
        this.state.w165 = this.state.w147 ^ this.state.w165;
        this.state.w98 = this.state.w165 ^ this.state.w98;
        this.state.w165 = this.state.w47 & ~this.state.w116;
        this.state.w165 = this.state.w159 ^ this.state.w165;
        this.state.w144 = this.state.w165 ^ this.state.w144;
        // This stretch's result flows out through w110, then through w49 into w56.
        this.state.w110 = this.state.w144 ^ this.state.w110;
        this.state.w49 = this.state.w110 ^ this.state.w49;
        this.state.w56 = this.state.w49 ^ this.state.w56;
        this.state.w116 = this.state.w47 & this.state.w116;
        // w49 holds w31 OR w39 and is read by the next several lines, which build w79, w104, w57
        // and w92 from it, until w49 is overwritten again.
        this.state.w49 = this.state.w31 | this.state.w39;
        this.state.w79 = this.state.w49 ^ this.state.w79;
        this.state.w91 = this.state.w79 ^ this.state.w91;
        this.state.w91 = this.state.w63 | this.state.w91;
        this.state.w91 = this.state.w142 ^ this.state.w91;
        this.state.w69 = this.state.w79 ^ this.state.w69;
        this.state.w79 = this.state.w47 & ~this.state.w49;
        this.state.w79 = this.state.w79 & this.state.w55;
        this.state.w79 = this.state.w116 ^ this.state.w79;
        this.state.w86 = this.state.w79 ^ this.state.w86;
        this.state.w86 = this.state.w89 & ~this.state.w86;
        this.state.w86 = this.state.w98 ^ this.state.w86;
        // w8 still has its value on entry here, because it is reassigned only in a later stretch.
        // The resulting w86 is read much later against w24, w76 and w159.
        this.state.w86 = this.state.w8 ^ this.state.w86;
        this.state.w98 = this.state.w86 & ~this.state.w76;
        this.state.w104 = this.state.w49 ^ this.state.w104;
        this.state.w59 = this.state.w104 ^ this.state.w59;
        this.state.w104 = this.state.w47 & ~this.state.w49;
        this.state.w104 = this.state.w159 ^ this.state.w104;
        this.state.w57 = this.state.w49 ^ this.state.w57;
        this.state.w57 = this.state.w55 & ~this.state.w57;
        this.state.w57 = this.state.w152 ^ this.state.w57;
        this.state.w92 = this.state.w49 ^ this.state.w92;
        this.state.w49 = this.state.w55 & ~this.state.w92;
        this.state.w49 = this.state.w163 ^ this.state.w49;
        this.state.w49 = this.state.w63 | this.state.w49;
        this.state.w49 = this.state.w57 ^ this.state.w49;
        this.state.w49 = this.state.w89 & this.state.w49;
        this.state.w92 = this.state.w55 & ~this.state.w92;
        this.state.w92 = this.state.w104 ^ this.state.w92;
        this.state.w92 = ~this.state.w63 & this.state.w92;
        this.state.w92 = this.state.w59 ^ this.state.w92;
        this.state.w92 = this.state.w89 & ~this.state.w92;
        this.state.w92 = this.state.w91 ^ this.state.w92;
        // w10 absorbs w92. w10 is read again as a mask in the w135 stretch, so that stretch must
        // stay below this line.
        this.state.w10 = this.state.w92 ^ this.state.w10;
        this.state.w92 = this.state.w55 & this.state.w31;
        this.state.w92 = this.state.w147 ^ this.state.w92;
        this.state.w92 = this.state.w63 | this.state.w92;
        this.state.w92 = this.state.w69 ^ this.state.w92;
        this.state.w49 = this.state.w92 ^ this.state.w49;
        // w124 is updated here and is later used to split w72 and w123 by AND and AND-NOT.
        this.state.w124 = this.state.w49 ^ this.state.w124;
        // Third stretch. w61 is rebuilt through w35 and w118, and nearly every line down to the w9
        // stretch masks or ORs against this new w61. The other gates are w7, w15, w53, w31 and
        // w23.
        this.state.w35 = this.state.w0 | this.state.w35;
        this.state.w35 = this.state.w52 ^ this.state.w35;
        this.state.w118 = this.state.w35 ^ this.state.w118;
        this.state.w61 = this.state.w118 ^ this.state.w61;
        this.state.w118 = this.state.w61 | this.state.w7;
        // XORing w7 with (w61 OR w7) leaves w61 AND NOT w7. For w61=1, w7=0, the OR is 1 and the
        // result is 1. For w61=1, w7=1, it is 0.
        this.state.w118 = this.state.w7 ^ this.state.w118;
        this.state.w118 = this.state.w15 & this.state.w118;
        this.state.w118 = this.state.w61 ^ this.state.w118;
        this.state.w35 = this.state.w64 & ~this.state.w61;
        this.state.w35 = this.state.w13 ^ this.state.w35;
        this.state.w52 = this.state.w29 & ~this.state.w61;
        this.state.w52 = this.state.w64 ^ this.state.w52;
        this.state.w49 = this.state.w53 & this.state.w52;
        this.state.w92 = this.state.w53 & ~this.state.w52;
        // w64 AND NOT w61 is computed again here and once more further down, because the earlier
        // copy in w35 has already been changed. Each fresh copy is then altered in its own way.
        this.state.w69 = this.state.w64 & ~this.state.w61;
        this.state.w69 = ~this.state.w53 & this.state.w69;
        this.state.w69 = this.state.w7 & ~this.state.w69;
        this.state.w147 = this.state.w39 & ~this.state.w61;
        this.state.w147 = ~this.state.w31 & this.state.w147;
        this.state.w91 = this.state.w61 | this.state.w138;
        this.state.w91 = this.state.w126 ^ this.state.w91;
        this.state.w59 = this.state.w65 & ~this.state.w61;
        this.state.w59 = this.state.w137 ^ this.state.w59;
        this.state.w59 = this.state.w15 & ~this.state.w59;
        this.state.w104 = this.state.w13 & ~this.state.w61;
        this.state.w104 = this.state.w37 ^ this.state.w104;
        this.state.w104 = this.state.w53 & ~this.state.w104;
        this.state.w104 = this.state.w35 ^ this.state.w104;
        this.state.w104 = this.state.w7 & this.state.w104;
        this.state.w35 = this.state.w61 | this.state.w37;
        this.state.w35 = this.state.w1 ^ this.state.w35;
        this.state.w49 = this.state.w35 ^ this.state.w49;
        this.state.w35 = this.state.w64 & ~this.state.w61;
        this.state.w35 = this.state.w37 ^ this.state.w35;
        this.state.w35 = this.state.w53 & ~this.state.w35;
        this.state.w57 = this.state.w39 & ~this.state.w61;
        this.state.w57 = this.state.w65 ^ this.state.w57;
        this.state.w57 = this.state.w57 & this.state.w15;
        this.state.w57 = this.state.w141 ^ this.state.w57;
        this.state.w65 = this.state.w61 | this.state.w126;
        this.state.w65 = this.state.w7 ^ this.state.w65;
        this.state.w163 = this.state.w15 | this.state.w65;
        this.state.w163 = this.state.w141 ^ this.state.w163;
        this.state.w163 = ~this.state.w31 & this.state.w163;
        this.state.w65 = ~this.state.w15 & this.state.w65;
        this.state.w138 = ~this.state.w61 & this.state.w138;
        this.state.w138 = this.state.w39 ^ this.state.w138;
        this.state.w138 = this.state.w15 & ~this.state.w138;
        this.state.w138 = this.state.w91 ^ this.state.w138;
        this.state.w138 = this.state.w31 | this.state.w138;
        this.state.w91 = this.state.w61 | this.state.w143;
        this.state.w91 = this.state.w64 ^ this.state.w91;
        this.state.w152 = this.state.w37 ^ this.state.w61;
        this.state.w48 = this.state.w61 | this.state.w48;
        this.state.w48 = this.state.w7 ^ this.state.w48;
        this.state.w143 = this.state.w61 | this.state.w143;
        this.state.w143 = this.state.w13 ^ this.state.w143;
        this.state.w92 = this.state.w143 ^ this.state.w92;
        this.state.w143 = this.state.w141 & ~this.state.w61;
        this.state.w143 = this.state.w141 ^ this.state.w143;
        this.state.w143 = ~this.state.w15 & this.state.w143;
        this.state.w143 = this.state.w31 | this.state.w143;
        this.state.w159 = this.state.w29 & ~this.state.w61;
        this.state.w159 = this.state.w27 ^ this.state.w159;
        this.state.w159 = this.state.w53 & ~this.state.w159;
        this.state.w27 = this.state.w29 ^ this.state.w61;
        this.state.w80 = this.state.w27 ^ this.state.w80;
        this.state.w104 = this.state.w80 ^ this.state.w104;
        this.state.w141 = this.state.w61 | this.state.w141;
        this.state.w141 = this.state.w73 ^ this.state.w141;
        this.state.w141 = this.state.w31 | this.state.w141;
        this.state.w141 = this.state.w48 ^ this.state.w141;
        this.state.w141 = this.state.w23 | this.state.w141;
        this.state.w106 = ~this.state.w61 & this.state.w106;
        this.state.w106 = this.state.w37 ^ this.state.w106;
        this.state.w106 = this.state.w53 & ~this.state.w106;
        this.state.w106 = this.state.w152 ^ this.state.w106;
        // w137 and, a little later, w78 are changed by XORing w61 into their own old values. Both
        // then flow into the outputs of this stretch.
        this.state.w137 = this.state.w137 ^ this.state.w61;
        this.state.w59 = this.state.w137 ^ this.state.w59;
        this.state.w138 = this.state.w59 ^ this.state.w138;
        this.state.w141 = this.state.w138 ^ this.state.w141;
        // w50 takes the combined term, and the next four fields are derived from w50 and w34 at
        // once. w141, w138 and w59 start as the same OR but are later XORed with different words
        // (w69, w165 and w4), so all three copies are kept.
        this.state.w50 = this.state.w141 ^ this.state.w50;
        this.state.w141 = this.state.w50 | this.state.w34;
        this.state.w138 = this.state.w50 | this.state.w34;
        this.state.w59 = this.state.w50 | this.state.w34;
        this.state.w137 = this.state.w34 & ~this.state.w50;
        this.state.w78 = this.state.w78 ^ this.state.w61;
        this.state.w152 = this.state.w53 & this.state.w78;
        this.state.w152 = this.state.w91 ^ this.state.w152;
        this.state.w91 = this.state.w7 & ~this.state.w152;
        this.state.w91 = this.state.w152 ^ this.state.w91;
        this.state.w91 = ~this.state.w45 & this.state.w91;
        // w53 AND w78 is computed a second time because the first copy in w152 has just been
        // turned into the w91 term; this copy starts fresh.
        this.state.w152 = this.state.w53 & this.state.w78;
        this.state.w152 = this.state.w27 ^ this.state.w152;
        this.state.w152 = this.state.w7 & this.state.w152;
        this.state.w152 = this.state.w106 ^ this.state.w152;
        this.state.w91 = this.state.w152 ^ this.state.w91;
        // w2 absorbs w91. w2 is a central input to the w135 and w24 stretches further down.
        this.state.w2 = this.state.w91 ^ this.state.w2;
        this.state.w78 = this.state.w53 | this.state.w78;
        this.state.w78 = this.state.w7 & ~this.state.w78;
        this.state.w91 = this.state.w61 | this.state.w126;
        this.state.w91 = ~this.state.w31 & this.state.w91;
        this.state.w91 = this.state.w118 ^ this.state.w91;
        this.state.w91 = ~this.state.w23 & this.state.w91;
        this.state.w118 = this.state.w61 | this.state.w64;
        this.state.w118 = this.state.w29 ^ this.state.w118;
        this.state.w35 = this.state.w118 ^ this.state.w35;
        this.state.w69 = this.state.w35 ^ this.state.w69;
        this.state.w93 = this.state.w118 ^ this.state.w93;
        this.state.w93 = this.state.w7 & ~this.state.w93;
        this.state.w93 = this.state.w92 ^ this.state.w93;
        this.state.w92 = this.state.w61 | this.state.w126;
        this.state.w92 = this.state.w126 ^ this.state.w92;
        this.state.w147 = this.state.w92 ^ this.state.w147;
        this.state.w147 = this.state.w23 | this.state.w147;
        this.state.w92 = this.state.w61 | this.state.w29;
        this.state.w92 = this.state.w53 & ~this.state.w92;
        this.state.w92 = this.state.w13 ^ this.state.w92;
        this.state.w92 = this.state.w7 & ~this.state.w92;
        this.state.w92 = this.state.w37 ^ this.state.w92;
        this.state.w92 = this.state.w45 | this.state.w92;
        this.state.w92 = this.state.w104 ^ this.state.w92;
        // w22 absorbs w92, and w92 and w104 are immediately rebuilt from the new w22 and w14.
        this.state.w22 = this.state.w92 ^ this.state.w22;
        this.state.w92 = this.state.w14 & ~this.state.w22;
        this.state.w104 = this.state.w22 ^ this.state.w14;
        this.state.w13 = this.state.w53 & ~this.state.w61;
        this.state.w13 = this.state.w52 ^ this.state.w13;
        this.state.w78 = this.state.w13 ^ this.state.w78;
        this.state.w78 = this.state.w45 | this.state.w78;
        this.state.w78 = this.state.w69 ^ this.state.w78;
        // w4 absorbs w78. The lines that follow build a set of two- and three-input functions of
        // w4, w34 and w50 in scratch fields, which later lines combine.
        this.state.w4 = this.state.w78 ^ this.state.w4;
        this.state.w78 = this.state.w4 & ~this.state.w50;
        this.state.w69 = this.state.w4 & ~this.state.w34;
        this.state.w13 = this.state.w69 & ~this.state.w50;
        this.state.w52 = this.state.w69 & ~this.state.w50;
        this.state.w118 = this.state.w69 & ~this.state.w50;
        this.state.w35 = this.state.w50 | this.state.w4;
        // XORing w4 with (w50 OR w4) leaves w50 AND NOT w4. For w50=1, w4=0, the OR is 1 and the
        // result is 1. For w50=1, w4=1, the result is 0.
        this.state.w35 = this.state.w4 ^ this.state.w35;
        this.state.w152 = this.state.w34 ^ this.state.w4;
        this.state.w106 = this.state.w152 & ~this.state.w50;
        this.state.w78 = this.state.w152 ^ this.state.w78;
        this.state.w27 = this.state.w152 & ~this.state.w50;
        this.state.w152 = this.state.w50 | this.state.w152;
        this.state.w152 = this.state.w34 ^ this.state.w152;
        this.state.w59 = this.state.w4 ^ this.state.w59;
        this.state.w73 = this.state.w50 | this.state.w4;
        this.state.w73 = this.state.w69 ^ this.state.w73;
        this.state.w80 = this.state.w4 ^ this.state.w50;
        this.state.w79 = this.state.w4 & ~this.state.w50;
        this.state.w116 = this.state.w4 & ~this.state.w50;
        this.state.w142 = this.state.w34 | this.state.w4;
        this.state.w137 = this.state.w142 ^ this.state.w137;
        this.state.w110 = this.state.w50 | this.state.w142;
        this.state.w110 = this.state.w69 ^ this.state.w110;
        this.state.w118 = this.state.w142 ^ this.state.w118;
        this.state.w116 = this.state.w142 ^ this.state.w116;
        this.state.w69 = this.state.w142 & ~this.state.w4;
        this.state.w141 = this.state.w69 ^ this.state.w141;
        this.state.w69 = this.state.w50 | this.state.w142;
        this.state.w144 = this.state.w50 | this.state.w4;
        this.state.w165 = this.state.w34 & ~this.state.w4;
        this.state.w166 = this.state.w165 & ~this.state.w50;
        this.state.w166 = this.state.w34 ^ this.state.w166;
        this.state.w79 = this.state.w165 ^ this.state.w79;
        this.state.w3 = this.state.w165 & ~this.state.w50;
        this.state.w3 = this.state.w142 ^ this.state.w3;
        this.state.w27 = this.state.w165 ^ this.state.w27;
        this.state.w165 = this.state.w34 & this.state.w4;
        this.state.w106 = this.state.w165 ^ this.state.w106;
        this.state.w138 = this.state.w165 ^ this.state.w138;
        this.state.w52 = this.state.w165 ^ this.state.w52;
        this.state.w151 = this.state.w50 | this.state.w165;
        this.state.w151 = this.state.w34 ^ this.state.w151;
        // w165 held w34 AND w4, so w4 AND NOT w165 equals w4 AND NOT w34. For w34=1, w4=1 this
        // gives 0; for w34=0, w4=1 it gives 1.
        this.state.w165 = this.state.w4 & ~this.state.w165;
        this.state.w133 = this.state.w126 & ~this.state.w61;
        this.state.w133 = this.state.w39 ^ this.state.w133;
        this.state.w111 = this.state.w133 ^ this.state.w111;
        this.state.w111 = ~this.state.w31 & this.state.w111;
        this.state.w111 = this.state.w57 ^ this.state.w111;
        this.state.w111 = this.state.w23 | this.state.w111;
        this.state.w65 = this.state.w133 ^ this.state.w65;
        this.state.w163 = this.state.w65 ^ this.state.w163;
        this.state.w147 = this.state.w163 ^ this.state.w147;
        // w122 absorbs w147. Its new value is read at once against w4 and w56, and later against
        // w20 and w132.
        this.state.w122 = this.state.w147 ^ this.state.w122;
        this.state.w147 = this.state.w4 & ~this.state.w122;
        this.state.w163 = this.state.w56 & ~this.state.w122;
        this.state.w1 = ~this.state.w61 & this.state.w1;
        this.state.w1 = this.state.w64 ^ this.state.w1;
        this.state.w159 = this.state.w1 ^ this.state.w159;
        this.state.w159 = this.state.w7 & this.state.w159;
        this.state.w159 = this.state.w49 ^ this.state.w159;
        this.state.w159 = this.state.w45 | this.state.w159;
        this.state.w159 = this.state.w93 ^ this.state.w159;
        // w16 is XORed into w159 with its value on entry, since w16 is reassigned only in a later
        // stretch. There, w159 is read against w24 and w76.
        this.state.w159 = this.state.w16 ^ this.state.w159;
        this.state.w93 = this.state.w76 | this.state.w159;
        this.state.w49 = this.state.w159 & ~this.state.w76;
        this.state.w1 = this.state.w86 | this.state.w159;
        this.state.w126 = ~this.state.w61 & this.state.w126;
        this.state.w126 = ~this.state.w15 & this.state.w126;
        this.state.w126 = this.state.w61 ^ this.state.w126;
        this.state.w126 = this.state.w31 | this.state.w126;
        // w103 is still at its value on entry here. It is reassigned only in the w9 stretch, which
        // must stay below this read.
        this.state.w126 = this.state.w103 ^ this.state.w126;
        this.state.w91 = this.state.w126 ^ this.state.w91;
        // w32 absorbs w91. The read of w32 in the second stretch used its value on entry and must
        // stay above this update. From here on, w32 serves as an OR term and an AND-NOT mask in
        // the w24 stretch.
        this.state.w32 = this.state.w91 ^ this.state.w32;
        this.state.w91 = this.state.w39 & ~this.state.w61;
        this.state.w91 = this.state.w7 ^ this.state.w91;
        this.state.w91 = ~this.state.w15 & this.state.w91;
        this.state.w91 = this.state.w48 ^ this.state.w91;
        this.state.w143 = this.state.w91 ^ this.state.w143;
        this.state.w111 = this.state.w143 ^ this.state.w111;
        this.state.w54 = this.state.w111 ^ this.state.w54;
        this.state.w111 = this.state.w54 | this.state.w164;
        // Fourth stretch, centred on w9. w0 and w62 are again read with their values on entry.
        this.state.w155 = ~this.state.w0 & this.state.w155;
        this.state.w155 = this.state.w17 ^ this.state.w155;
        this.state.w155 = this.state.w62 & this.state.w155;
        this.state.w155 = this.state.w66 ^ this.state.w155;
        this.state.w9 = this.state.w155 ^ this.state.w9;
        // w148 still has its value on entry, both here and where it is next masked by w9; it is
        // overwritten only at that later mask.
        this.state.w155 = this.state.w148 ^ this.state.w9;
        // w9 AND NOT w134 is computed into several fields (w66, w91 and w64 twice), and each copy
        // is changed right after. w134 keeps its value on entry through this whole stretch and is
        // rewritten only at the end of the w135 stretch.
        this.state.w66 = this.state.w9 & ~this.state.w134;
        this.state.w17 = this.state.w89 & this.state.w66;
        this.state.w66 = this.state.w89 & ~this.state.w66;
        this.state.w66 = this.state.w157 ^ this.state.w66;
        this.state.w66 = this.state.w112 & this.state.w66;
        this.state.w143 = this.state.w9 & ~this.state.w115;
        this.state.w143 = this.state.w134 ^ this.state.w143;
        this.state.w143 = this.state.w89 & this.state.w143;
        this.state.w91 = this.state.w9 & ~this.state.w134;
        this.state.w91 = this.state.w115 ^ this.state.w91;
        this.state.w48 = this.state.w89 & this.state.w91;
        this.state.w48 = this.state.w155 ^ this.state.w48;
        this.state.w66 = this.state.w48 ^ this.state.w66;
        this.state.w48 = this.state.w89 | this.state.w91;
        this.state.w48 = this.state.w112 & this.state.w48;
        this.state.w155 = this.state.w9 & this.state.w134;
        this.state.w155 = this.state.w81 ^ this.state.w155;
        // w126 and w155 both take w89 AND w155. w155 is then XORed with w64 and w126 with w148, so
        // the two copies diverge.
        this.state.w126 = this.state.w89 & this.state.w155;
        this.state.w155 = this.state.w89 & this.state.w155;
        this.state.w103 = this.state.w9 & this.state.w134;
        this.state.w103 = this.state.w115 ^ this.state.w103;
        this.state.w103 = this.state.w89 & ~this.state.w103;
        this.state.w64 = this.state.w9 & ~this.state.w134;
        this.state.w64 = this.state.w81 ^ this.state.w64;
        this.state.w155 = this.state.w64 ^ this.state.w155;
        this.state.w155 = this.state.w112 & ~this.state.w155;
        this.state.w64 = this.state.w9 & ~this.state.w134;
        this.state.w64 = this.state.w157 ^ this.state.w64;
        this.state.w64 = this.state.w89 & this.state.w64;
        this.state.w64 = this.state.w112 & ~this.state.w64;
        this.state.w81 = this.state.w157 ^ this.state.w9;
        this.state.w143 = this.state.w81 ^ this.state.w143;
        this.state.w81 = ~this.state.w89 & this.state.w81;
        this.state.w88 = this.state.w9 & ~this.state.w88;
        this.state.w88 = this.state.w157 ^ this.state.w88;
        this.state.w81 = this.state.w88 ^ this.state.w81;
        this.state.w81 = this.state.w112 & this.state.w81;
        this.state.w81 = this.state.w143 ^ this.state.w81;
        this.state.w81 = this.state.w63 | this.state.w81;
        this.state.w143 = this.state.w134 ^ this.state.w9;
        this.state.w143 = this.state.w89 & this.state.w143;
        this.state.w143 = this.state.w88 ^ this.state.w143;
        this.state.w88 = this.state.w9 & ~this.state.w70;
        this.state.w17 = this.state.w88 ^ this.state.w17;
        this.state.w155 = this.state.w17 ^ this.state.w155;
        // Reads w63 with its value on entry. w63 is rewritten in the w154 stretch, and reads of
        // w63 after that rewrite see the new value.
        this.state.w155 = this.state.w155 & this.state.w63;
        this.state.w148 = this.state.w9 & ~this.state.w148;
        this.state.w148 = this.state.w70 ^ this.state.w148;
        this.state.w139 = this.state.w148 ^ this.state.w139;
        this.state.w139 = this.state.w112 & ~this.state.w139;
        this.state.w139 = this.state.w63 & ~this.state.w139;
        this.state.w139 = this.state.w66 ^ this.state.w139;
        this.state.w40 = this.state.w139 ^ this.state.w40;
        this.state.w126 = this.state.w148 ^ this.state.w126;
        this.state.w126 = this.state.w112 & this.state.w126;
        this.state.w126 = this.state.w143 ^ this.state.w126;
        this.state.w126 = this.state.w126 & this.state.w63;
        this.state.w143 = this.state.w9 & this.state.w134;
        // XORing w134 with (w9 AND w134) gives w134 AND NOT w9. For w134=1, w9=1 this gives 0; for
        // w134=1, w9=0 it gives 1.
        this.state.w143 = this.state.w134 ^ this.state.w143;
        this.state.w143 = this.state.w89 & ~this.state.w143;
        this.state.w143 = this.state.w91 ^ this.state.w143;
        this.state.w64 = this.state.w143 ^ this.state.w64;
        this.state.w126 = this.state.w64 ^ this.state.w126;
        // w30 absorbs w126. The following lines form many functions of w30 with w22, w14 and w164
        // in scratch fields.
        this.state.w30 = this.state.w126 ^ this.state.w30;
        this.state.w126 = this.state.w30 & ~this.state.w22;
        // w126 was just set to w30 AND NOT w22, so w30 AND NOT w126 equals w30 AND w22. For w30=1,
        // w22=0, w126 is 1 and the result is 0.
        this.state.w143 = this.state.w30 & ~this.state.w126;
        this.state.w143 = this.state.w14 ^ this.state.w143;
        this.state.w91 = this.state.w164 | this.state.w30;
        this.state.w148 = this.state.w54 | this.state.w91;
        this.state.w139 = this.state.w30 & ~this.state.w164;
        this.state.w66 = this.state.w30 & ~this.state.w139;
        this.state.w70 = this.state.w14 & ~this.state.w30;
        this.state.w17 = this.state.w30 & this.state.w22;
        this.state.w70 = this.state.w17 ^ this.state.w70;
        this.state.w88 = this.state.w14 & this.state.w17;
        this.state.w157 = this.state.w164 ^ this.state.w30;
        this.state.w65 = this.state.w14 & this.state.w30;
        this.state.w65 = this.state.w126 ^ this.state.w65;
        this.state.w133 = this.state.w14 & this.state.w30;
        this.state.w133 = this.state.w17 ^ this.state.w133;
        this.state.w17 = this.state.w22 & ~this.state.w30;
        this.state.w57 = this.state.w17 | this.state.w30;
        this.state.w57 = this.state.w14 ^ this.state.w57;
        this.state.w88 = this.state.w17 ^ this.state.w88;
        this.state.w90 = this.state.w14 & this.state.w30;
        this.state.w90 = this.state.w17 ^ this.state.w90;
        this.state.w17 = this.state.w14 & ~this.state.w30;
        this.state.w17 = this.state.w126 ^ this.state.w17;
        this.state.w68 = this.state.w14 & ~this.state.w30;
        this.state.w43 = this.state.w164 & ~this.state.w30;
        this.state.w125 = this.state.w30 | this.state.w43;
        this.state.w96 = this.state.w22 ^ this.state.w30;
        this.state.w150 = this.state.w14 & ~this.state.w96;
        this.state.w150 = this.state.w96 ^ this.state.w150;
        this.state.w87 = this.state.w14 & this.state.w96;
        this.state.w87 = this.state.w96 ^ this.state.w87;
        this.state.w68 = this.state.w96 ^ this.state.w68;
        this.state.w146 = this.state.w14 & this.state.w96;
        this.state.w146 = this.state.w30 ^ this.state.w146;
        this.state.w113 = this.state.w14 & this.state.w30;
        this.state.w113 = this.state.w22 ^ this.state.w113;
        this.state.w127 = this.state.w164 & this.state.w30;
        this.state.w81 = this.state.w64 ^ this.state.w81;
        // w26 absorbs w81, and a few lines later w12 absorbs w155. Both are inputs to the w154 and
        // w135 stretches.
        this.state.w26 = this.state.w81 ^ this.state.w26;
        this.state.w85 = this.state.w9 & this.state.w85;
        this.state.w85 = this.state.w134 ^ this.state.w85;
        this.state.w103 = this.state.w85 ^ this.state.w103;
        this.state.w48 = this.state.w103 ^ this.state.w48;
        this.state.w155 = this.state.w48 ^ this.state.w155;
        this.state.w12 = this.state.w155 ^ this.state.w12;
        this.state.w147 = this.state.w12 & ~this.state.w147;
        // Fifth stretch, built around w154. w16 is combined with the entry value of w0, and the
        // result reaches w154 through w102.
        this.state.w16 = this.state.w16 & this.state.w0;
        this.state.w16 = this.state.w67 ^ this.state.w16;
        this.state.w16 = this.state.w8 | this.state.w16;
        this.state.w102 = this.state.w16 ^ this.state.w102;
        this.state.w102 = ~this.state.w62 & this.state.w102;
        this.state.w102 = this.state.w128 ^ this.state.w102;
        this.state.w154 = this.state.w102 ^ this.state.w154;
        this.state.w102 = this.state.w154 & ~this.state.w161;
        // w128 and w102 both take w19 OR w102. They are read in different places of the w129
        // stretch: w128 together with w103, and w102 together with w58.
        this.state.w128 = this.state.w19 | this.state.w102;
        this.state.w102 = this.state.w19 | this.state.w102;
        this.state.w94 = this.state.w154 & this.state.w94;
        this.state.w94 = this.state.w167 ^ this.state.w94;
        this.state.w94 = this.state.w75 & ~this.state.w94;
        this.state.w160 = this.state.w154 & ~this.state.w160;
        this.state.w160 = this.state.w169 ^ this.state.w160;
        this.state.w169 = this.state.w154 & ~this.state.w161;
        this.state.w169 = this.state.w161 ^ this.state.w169;
        this.state.w169 = this.state.w19 & this.state.w169;
        this.state.w100 = this.state.w154 & ~this.state.w100;
        this.state.w100 = this.state.w114 ^ this.state.w100;
        this.state.w100 = this.state.w75 & ~this.state.w100;
        this.state.w153 = ~this.state.w154 & this.state.w153;
        this.state.w114 = this.state.w154 & ~this.state.w19;
        this.state.w167 = this.state.w154 & this.state.w161;
        this.state.w16 = this.state.w154 & ~this.state.w77;
        this.state.w16 = this.state.w101 ^ this.state.w16;
        this.state.w8 = this.state.w154 & this.state.w156;
        this.state.w8 = this.state.w145 ^ this.state.w8;
        this.state.w8 = this.state.w75 & ~this.state.w8;
        this.state.w28 = this.state.w154 & ~this.state.w28;
        this.state.w28 = this.state.w72 ^ this.state.w28;
        this.state.w28 = this.state.w75 & ~this.state.w28;
        this.state.w28 = this.state.w160 ^ this.state.w28;
        this.state.w160 = this.state.w154 & this.state.w161;
        // XORing w161 with (w154 AND w161) leaves w161 AND NOT w154. For w161=1, w154=1 this gives
        // 0.
        this.state.w160 = this.state.w161 ^ this.state.w160;
        this.state.w160 = ~this.state.w19 & this.state.w160;
        this.state.w72 = this.state.w58 | this.state.w154;
        this.state.w72 = this.state.w101 ^ this.state.w72;
        this.state.w8 = this.state.w72 ^ this.state.w8;
        this.state.w72 = this.state.w154 & this.state.w101;
        this.state.w72 = this.state.w162 ^ this.state.w72;
        this.state.w72 = this.state.w75 & this.state.w72;
        this.state.w72 = this.state.w123 ^ this.state.w72;
        this.state.w72 = this.state.w121 & ~this.state.w72;
        this.state.w72 = this.state.w28 ^ this.state.w72;
        this.state.w46 = this.state.w72 ^ this.state.w46;
        this.state.w99 = this.state.w154 & ~this.state.w99;
        this.state.w99 = this.state.w58 ^ this.state.w99;
        this.state.w99 = this.state.w75 & this.state.w99;
        this.state.w99 = this.state.w16 ^ this.state.w99;
        this.state.w130 = this.state.w154 & ~this.state.w130;
        this.state.w130 = this.state.w162 ^ this.state.w130;
        this.state.w94 = this.state.w130 ^ this.state.w94;
        this.state.w156 = this.state.w154 & this.state.w156;
        this.state.w156 = this.state.w158 ^ this.state.w156;
        this.state.w156 = this.state.w121 & ~this.state.w156;
        this.state.w156 = this.state.w94 ^ this.state.w156;
        // w20 absorbs w156. The next lines form functions of w20, w4 and w122, several of them
        // masked by w12.
        this.state.w20 = this.state.w156 ^ this.state.w20;
        this.state.w156 = this.state.w20 | this.state.w4;
        this.state.w94 = this.state.w20 & ~this.state.w122;
        this.state.w158 = this.state.w20 ^ this.state.w4;
        this.state.w130 = this.state.w158 & ~this.state.w122;
        this.state.w130 = this.state.w20 ^ this.state.w130;
        this.state.w130 = this.state.w12 & ~this.state.w130;
        this.state.w162 = this.state.w158 & ~this.state.w122;
        this.state.w162 = this.state.w156 ^ this.state.w162;
        this.state.w162 = this.state.w12 & ~this.state.w162;
        this.state.w156 = this.state.w158 & ~this.state.w122;
        this.state.w156 = this.state.w4 ^ this.state.w156;
        this.state.w147 = this.state.w156 ^ this.state.w147;
        this.state.w94 = this.state.w158 ^ this.state.w94;
        this.state.w94 = this.state.w12 & this.state.w94;
        this.state.w156 = this.state.w122 | this.state.w158;
        this.state.w156 = this.state.w20 ^ this.state.w156;
        this.state.w162 = this.state.w156 ^ this.state.w162;
        this.state.w156 = this.state.w122 | this.state.w158;
        this.state.w156 = this.state.w158 ^ this.state.w156;
        // The same w156 is split by w12. The AND goes to w158 before w156 is overwritten by the
        // AND-NOT, so these two lines cannot be swapped.
        this.state.w158 = this.state.w156 & this.state.w12;
        this.state.w156 = ~this.state.w12 & this.state.w156;
        this.state.w16 = this.state.w4 & ~this.state.w20;
        this.state.w58 = this.state.w122 | this.state.w16;
        this.state.w72 = this.state.w12 & ~this.state.w16;
        this.state.w158 = this.state.w16 ^ this.state.w158;
        this.state.w158 = this.state.w36 | this.state.w158;
        this.state.w28 = this.state.w16 & ~this.state.w122;
        this.state.w123 = this.state.w122 | this.state.w20;
        this.state.w145 = this.state.w4 & this.state.w20;
        this.state.w123 = this.state.w145 ^ this.state.w123;
        this.state.w94 = this.state.w123 ^ this.state.w94;
        this.state.w158 = this.state.w94 ^ this.state.w158;
        this.state.w94 = this.state.w20 & ~this.state.w4;
        this.state.w123 = this.state.w94 & ~this.state.w122;
        this.state.w123 = this.state.w16 ^ this.state.w123;
        this.state.w72 = this.state.w123 ^ this.state.w72;
        this.state.w72 = this.state.w36 | this.state.w72;
        this.state.w72 = this.state.w162 ^ this.state.w72;
        // w72 is split by w124 the same way. w162 must take w124 AND NOT w72 before w72 itself is
        // replaced; otherwise w162 would read the already masked value.
        this.state.w162 = this.state.w124 & ~this.state.w72;
        this.state.w72 = ~this.state.w124 & this.state.w72;
        this.state.w123 = this.state.w12 & ~this.state.w94;
        this.state.w123 = this.state.w28 ^ this.state.w123;
        this.state.w123 = ~this.state.w36 & this.state.w123;
        this.state.w58 = this.state.w94 ^ this.state.w58;
        this.state.w130 = this.state.w58 ^ this.state.w130;
        this.state.w123 = this.state.w130 ^ this.state.w123;
        this.state.w130 = this.state.w124 | this.state.w123;
        this.state.w130 = this.state.w158 ^ this.state.w130;
        this.state.w11 = this.state.w130 ^ this.state.w11;
        this.state.w123 = this.state.w123 & this.state.w124;
        this.state.w123 = this.state.w158 ^ this.state.w123;
        // w123 absorbs w75 and becomes a main input of the later stretches, where it is paired
        // with w67 and w154.
        this.state.w123 = this.state.w75 ^ this.state.w123;
        this.state.w156 = this.state.w94 ^ this.state.w156;
        this.state.w156 = this.state.w36 | this.state.w156;
        this.state.w156 = this.state.w147 ^ this.state.w156;
        this.state.w72 = this.state.w156 ^ this.state.w72;
        // w53 and w63 are updated here. Their earlier values were read in the w61 and w9
        // stretches, so these updates must stay below those reads.
        this.state.w53 = this.state.w72 ^ this.state.w53;
        this.state.w162 = this.state.w156 ^ this.state.w162;
        this.state.w63 = this.state.w162 ^ this.state.w63;
        this.state.w101 = this.state.w154 & ~this.state.w101;
        this.state.w101 = this.state.w82 ^ this.state.w101;
        this.state.w100 = this.state.w101 ^ this.state.w100;
        this.state.w100 = this.state.w121 & ~this.state.w100;
        this.state.w100 = this.state.w99 ^ this.state.w100;
        // w132 absorbs w100 and is combined with w92, w122 and w56 in the following lines.
        this.state.w132 = this.state.w100 ^ this.state.w132;
        this.state.w100 = this.state.w132 | this.state.w92;
        this.state.w99 = this.state.w132 & ~this.state.w122;
        this.state.w101 = this.state.w132 & ~this.state.w122;
        this.state.w82 = this.state.w101 & this.state.w56;
        this.state.w101 = this.state.w101 & this.state.w56;
        this.state.w162 = this.state.w56 | this.state.w132;
        this.state.w162 = ~this.state.w36 & this.state.w162;
        this.state.w156 = this.state.w122 | this.state.w132;
        this.state.w72 = this.state.w56 & ~this.state.w156;
        this.state.w156 = this.state.w56 & this.state.w156;
        this.state.w77 = this.state.w154 & this.state.w77;
        this.state.w77 = this.state.w107 ^ this.state.w77;
        this.state.w77 = this.state.w75 & ~this.state.w77;
        this.state.w77 = this.state.w153 ^ this.state.w77;
        this.state.w77 = this.state.w121 & ~this.state.w77;
        this.state.w77 = this.state.w8 ^ this.state.w77;
        // w135 absorbs w77. The next lines build functions of w135, w2, w26 and w34, several of
        // them then gated by w105 and w10.
        this.state.w135 = this.state.w77 ^ this.state.w135;
        this.state.w77 = this.state.w135 & ~this.state.w2;
        this.state.w77 = ~this.state.w149 & this.state.w77;
        this.state.w8 = this.state.w135 | this.state.w26;
        this.state.w153 = this.state.w2 | this.state.w8;
        // XORing w8 with (w2 OR w8) leaves w2 AND NOT w8. For w2=1, w8=0 this gives 1; for w2=1,
        // w8=1 it gives 0.
        this.state.w153 = this.state.w8 ^ this.state.w153;
        this.state.w153 = this.state.w34 & this.state.w153;
        this.state.w107 = this.state.w8 & ~this.state.w2;
        this.state.w107 = this.state.w135 ^ this.state.w107;
        this.state.w147 = this.state.w34 & this.state.w107;
        this.state.w107 = ~this.state.w34 & this.state.w107;
        this.state.w94 = this.state.w8 & ~this.state.w2;
        this.state.w158 = this.state.w8 & ~this.state.w2;
        this.state.w130 = this.state.w8 & ~this.state.w26;
        this.state.w58 = this.state.w2 | this.state.w130;
        this.state.w58 = this.state.w135 ^ this.state.w58;
        this.state.w130 = this.state.w2 | this.state.w130;
        this.state.w130 = this.state.w34 | this.state.w130;
        this.state.w28 = this.state.w135 & ~this.state.w26;
        this.state.w16 = this.state.w28 & ~this.state.w2;
        this.state.w16 = this.state.w26 ^ this.state.w16;
        this.state.w28 = ~this.state.w2 & this.state.w28;
        this.state.w145 = this.state.w135 & ~this.state.w2;
        this.state.w67 = this.state.w135 ^ this.state.w26;
        this.state.w155 = this.state.w67 & ~this.state.w2;
        this.state.w48 = this.state.w34 | this.state.w155;
        this.state.w48 = this.state.w58 ^ this.state.w48;
        this.state.w155 = ~this.state.w34 & this.state.w155;
        this.state.w155 = this.state.w16 ^ this.state.w155;
        this.state.w158 = this.state.w67 ^ this.state.w158;
        this.state.w158 = ~this.state.w34 & this.state.w158;
        this.state.w158 = this.state.w58 ^ this.state.w158;
        this.state.w158 = this.state.w105 | this.state.w158;
        this.state.w107 = this.state.w67 ^ this.state.w107;
        this.state.w28 = this.state.w67 ^ this.state.w28;
        this.state.w16 = this.state.w34 & this.state.w28;
        this.state.w16 = this.state.w105 | this.state.w16;
        this.state.w16 = this.state.w48 ^ this.state.w16;
        this.state.w28 = this.state.w34 & ~this.state.w28;
        this.state.w28 = this.state.w58 ^ this.state.w28;
        this.state.w158 = this.state.w28 ^ this.state.w158;
        this.state.w28 = this.state.w135 & ~this.state.w2;
        // XORing w135 with (w135 AND NOT w2) leaves w135 AND w2. For w135=1, w2=0 the result is 0.
        this.state.w28 = this.state.w135 ^ this.state.w28;
        this.state.w58 = this.state.w28 & ~this.state.w34;
        this.state.w153 = this.state.w28 ^ this.state.w153;
        this.state.w48 = this.state.w2 | this.state.w135;
        this.state.w48 = this.state.w8 ^ this.state.w48;
        this.state.w48 = this.state.w34 | this.state.w48;
        this.state.w48 = this.state.w2 ^ this.state.w48;
        this.state.w48 = this.state.w105 | this.state.w48;
        this.state.w48 = this.state.w107 ^ this.state.w48;
        this.state.w107 = this.state.w135 & this.state.w26;
        // w107 was just set to w135 AND w26, so w26 AND NOT w107 equals w26 AND NOT w135. For
        // w26=1, w135=1 this gives 0.
        this.state.w8 = this.state.w26 & ~this.state.w107;
        this.state.w8 = this.state.w2 | this.state.w8;
        this.state.w103 = this.state.w107 ^ this.state.w2;
        this.state.w147 = this.state.w103 ^ this.state.w147;
        this.state.w147 = ~this.state.w105 & this.state.w147;
        this.state.w58 = this.state.w107 ^ this.state.w58;
        this.state.w58 = ~this.state.w105 & this.state.w58;
        this.state.w107 = this.state.w26 & ~this.state.w135;
        this.state.w85 = this.state.w107 & ~this.state.w34;
        this.state.w85 = this.state.w28 ^ this.state.w85;
        this.state.w85 = ~this.state.w105 & this.state.w85;
        this.state.w85 = this.state.w153 ^ this.state.w85;
        this.state.w85 = this.state.w10 & ~this.state.w85;
        this.state.w153 = this.state.w107 & ~this.state.w2;
        this.state.w130 = this.state.w153 ^ this.state.w130;
        this.state.w130 = this.state.w10 & this.state.w130;
        this.state.w130 = this.state.w158 ^ this.state.w130;
        // w45 absorbs w130. Its earlier value was read in the w61 stretch, which therefore must
        // stay above this update.
        this.state.w45 = this.state.w130 ^ this.state.w45;
        this.state.w8 = this.state.w107 ^ this.state.w8;
        this.state.w8 = this.state.w34 & ~this.state.w8;
        this.state.w8 = this.state.w67 ^ this.state.w8;
        this.state.w147 = this.state.w8 ^ this.state.w147;
        this.state.w85 = this.state.w147 ^ this.state.w85;
        // w39 absorbs w85. The next lines split it against w63, which by now holds its value from
        // the w154 stretch.
        this.state.w39 = this.state.w85 ^ this.state.w39;
        this.state.w85 = this.state.w39 & this.state.w63;
        this.state.w147 = this.state.w39 & ~this.state.w63;
        this.state.w8 = this.state.w39 & ~this.state.w63;
        // w8 was set to w39 AND NOT w63, so XORing it with w63 gives w39 OR w63. For w39=0, w63=1
        // this gives 1; for w39=1, w63=0 it also gives 1.
        this.state.w8 = this.state.w63 ^ this.state.w8;
        this.state.w94 = this.state.w107 ^ this.state.w94;
        this.state.w94 = ~this.state.w34 & this.state.w94;
        this.state.w94 = this.state.w103 ^ this.state.w94;
        this.state.w58 = this.state.w94 ^ this.state.w58;
        this.state.w58 = this.state.w10 & ~this.state.w58;
        this.state.w58 = this.state.w48 ^ this.state.w58;
        this.state.w33 = this.state.w58 ^ this.state.w33;
        this.state.w107 = this.state.w2 ^ this.state.w107;
        this.state.w107 = this.state.w34 & ~this.state.w107;
        this.state.w107 = this.state.w2 ^ this.state.w107;
        this.state.w107 = this.state.w105 | this.state.w107;
        this.state.w107 = this.state.w155 ^ this.state.w107;
        this.state.w107 = this.state.w10 & this.state.w107;
        this.state.w107 = this.state.w16 ^ this.state.w107;
        // w134 absorbs w107. Every earlier read of w134, in the w9 stretch, saw its value on
        // entry.
        this.state.w134 = this.state.w107 ^ this.state.w134;
        // Sixth stretch. w0 is reassigned here for the first time, after every earlier read of its
        // entry value. It is then folded into w129, which drives the following lines together with
        // w154, w161, w19 and w117.
        this.state.w0 = this.state.w109 & ~this.state.w0;
        this.state.w0 = this.state.w131 ^ this.state.w0;
        this.state.w0 = this.state.w62 & ~this.state.w0;
        this.state.w0 = this.state.w71 ^ this.state.w0;
        this.state.w129 = this.state.w0 ^ this.state.w129;
        this.state.w167 = this.state.w129 ^ this.state.w167;
        this.state.w167 = this.state.w19 | this.state.w167;
        this.state.w0 = this.state.w154 & this.state.w129;
        this.state.w71 = this.state.w161 & this.state.w129;
        // w62 is reassigned after its last entry-value read on the line that built w0, and is
        // scratch from here on. Since w71 is w161 AND w129, this value is w129 AND NOT w161.
        this.state.w62 = this.state.w129 & ~this.state.w71;
        this.state.w131 = this.state.w154 & ~this.state.w62;
        this.state.w131 = this.state.w62 ^ this.state.w131;
        this.state.w131 = this.state.w19 | this.state.w131;
        this.state.w62 = this.state.w154 & ~this.state.w71;
        this.state.w62 = this.state.w71 ^ this.state.w62;
        this.state.w62 = ~this.state.w19 & this.state.w62;
        this.state.w109 = this.state.w19 & ~this.state.w71;
        this.state.w107 = this.state.w154 & ~this.state.w71;
        this.state.w16 = this.state.w19 & this.state.w71;
        this.state.w155 = this.state.w154 & ~this.state.w71;
        this.state.w58 = this.state.w154 & this.state.w71;
        this.state.w58 = this.state.w129 ^ this.state.w58;
        this.state.w102 = this.state.w58 ^ this.state.w102;
        this.state.w102 = this.state.w117 & this.state.w102;
        this.state.w62 = this.state.w58 ^ this.state.w62;
        this.state.w48 = this.state.w129 & ~this.state.w161;
        // w154 AND w48 is computed three times, into w94, w103 and w0, and each copy is followed
        // by a different XOR (w48, w161 and w71).
        this.state.w94 = this.state.w154 & this.state.w48;
        this.state.w94 = this.state.w48 ^ this.state.w94;
        this.state.w109 = this.state.w94 ^ this.state.w109;
        this.state.w109 = this.state.w117 & ~this.state.w109;
        this.state.w94 = ~this.state.w19 & this.state.w94;
        this.state.w103 = this.state.w154 & this.state.w48;
        this.state.w103 = this.state.w161 ^ this.state.w103;
        this.state.w128 = this.state.w103 ^ this.state.w128;
        this.state.w128 = this.state.w117 & ~this.state.w128;
        this.state.w128 = this.state.w94 ^ this.state.w128;
        this.state.w128 = this.state.w75 & ~this.state.w128;
        this.state.w0 = this.state.w48 ^ this.state.w0;
        this.state.w167 = this.state.w0 ^ this.state.w167;
        this.state.w167 = this.state.w117 & ~this.state.w167;
        this.state.w0 = this.state.w154 & this.state.w48;
        this.state.w0 = this.state.w71 ^ this.state.w0;
        this.state.w16 = this.state.w0 ^ this.state.w16;
        this.state.w16 = this.state.w117 & ~this.state.w16;
        this.state.w16 = this.state.w62 ^ this.state.w16;
        this.state.w62 = this.state.w19 & ~this.state.w0;
        this.state.w62 = this.state.w58 ^ this.state.w62;
        this.state.w167 = this.state.w62 ^ this.state.w167;
        this.state.w167 = this.state.w75 & this.state.w167;
        this.state.w62 = this.state.w129 & ~this.state.w19;
        this.state.w58 = this.state.w161 ^ this.state.w129;
        this.state.w71 = this.state.w154 & ~this.state.w58;
        this.state.w94 = this.state.w58 ^ this.state.w154;
        this.state.w131 = this.state.w94 ^ this.state.w131;
        this.state.w94 = this.state.w154 & ~this.state.w58;
        this.state.w94 = this.state.w48 ^ this.state.w94;
        this.state.w94 = this.state.w19 ^ this.state.w94;
        this.state.w107 = this.state.w58 ^ this.state.w107;
        this.state.w160 = this.state.w107 ^ this.state.w160;
        this.state.w102 = this.state.w160 ^ this.state.w102;
        this.state.w102 = this.state.w75 & ~this.state.w102;
        this.state.w160 = this.state.w19 & ~this.state.w129;
        this.state.w160 = this.state.w0 ^ this.state.w160;
        this.state.w160 = this.state.w117 & this.state.w160;
        // w0 is reused as scratch for w129 OR w161, and that value is XORed into w155.
        this.state.w0 = this.state.w129 | this.state.w161;
        this.state.w155 = this.state.w0 ^ this.state.w155;
        this.state.w62 = this.state.w155 ^ this.state.w62;
        this.state.w160 = this.state.w62 ^ this.state.w160;
        this.state.w167 = this.state.w160 ^ this.state.w167;
        // w24 absorbs w167. The lines below combine the new w24 with w86, w2, w135, w149, w159 and
        // w76.
        this.state.w24 = this.state.w167 ^ this.state.w24;
        this.state.w167 = this.state.w24 & ~this.state.w86;
        // XORing w24 with (w24 AND NOT w86) leaves w24 AND w86. For w24=1, w86=0 the result is 0.
        this.state.w167 = this.state.w24 ^ this.state.w167;
        this.state.w167 = this.state.w76 | this.state.w167;
        this.state.w160 = this.state.w24 ^ this.state.w2;
        this.state.w62 = this.state.w135 & this.state.w160;
        this.state.w62 = this.state.w2 ^ this.state.w62;
        this.state.w155 = this.state.w160 ^ this.state.w135;
        this.state.w107 = this.state.w149 | this.state.w160;
        this.state.w58 = this.state.w135 & this.state.w160;
        this.state.w48 = this.state.w135 & this.state.w24;
        this.state.w103 = this.state.w2 | this.state.w24;
        this.state.w103 = this.state.w135 & ~this.state.w103;
        this.state.w103 = ~this.state.w149 & this.state.w103;
        this.state.w67 = this.state.w24 & this.state.w2;
        this.state.w130 = this.state.w135 & this.state.w67;
        this.state.w130 = this.state.w67 ^ this.state.w130;
        this.state.w107 = this.state.w130 ^ this.state.w107;
        this.state.w107 = this.state.w40 & ~this.state.w107;
        this.state.w107 = this.state.w32 | this.state.w107;
        this.state.w130 = ~this.state.w149 & this.state.w130;
        this.state.w158 = this.state.w149 | this.state.w67;
        this.state.w158 = this.state.w155 ^ this.state.w158;
        this.state.w67 = ~this.state.w149 & this.state.w67;
        this.state.w67 = this.state.w62 ^ this.state.w67;
        this.state.w67 = this.state.w40 & ~this.state.w67;
        this.state.w155 = this.state.w24 & ~this.state.w159;
        this.state.w153 = this.state.w155 ^ this.state.w86;
        this.state.w153 = ~this.state.w76 & this.state.w153;
        this.state.w28 = this.state.w86 | this.state.w155;
        this.state.w28 = this.state.w155 ^ this.state.w28;
        this.state.w153 = this.state.w28 ^ this.state.w153;
        this.state.w28 = this.state.w155 & ~this.state.w86;
        // w155 is w24 AND NOT w159, so w159 OR w155 equals w159 OR w24. For w159=0, w24=1 this
        // gives 1.
        this.state.w81 = this.state.w159 | this.state.w155;
        this.state.w64 = this.state.w81 & ~this.state.w86;
        this.state.w18 = this.state.w81 ^ this.state.w86;
        this.state.w119 = this.state.w76 | this.state.w18;
        this.state.w119 = this.state.w64 ^ this.state.w119;
        this.state.w119 = ~this.state.w32 & this.state.w119;
        this.state.w81 = ~this.state.w86 & this.state.w81;
        this.state.w140 = this.state.w24 & ~this.state.w86;
        this.state.w95 = this.state.w86 | this.state.w24;
        this.state.w97 = this.state.w24 & ~this.state.w86;
        this.state.w74 = this.state.w2 & ~this.state.w24;
        this.state.w103 = this.state.w74 ^ this.state.w103;
        this.state.w67 = this.state.w103 ^ this.state.w67;
        this.state.w67 = ~this.state.w32 & this.state.w67;
        this.state.w103 = this.state.w135 & this.state.w74;
        this.state.w103 = ~this.state.w149 & this.state.w103;
        this.state.w120 = this.state.w149 & this.state.w74;
        this.state.w74 = this.state.w2 & ~this.state.w74;
        this.state.w58 = this.state.w74 ^ this.state.w58;
        this.state.w25 = this.state.w135 & ~this.state.w74;
        this.state.w25 = this.state.w160 ^ this.state.w25;
        this.state.w25 = this.state.w149 | this.state.w25;
        this.state.w48 = this.state.w74 ^ this.state.w48;
        this.state.w74 = this.state.w135 & ~this.state.w24;
        this.state.w130 = this.state.w74 ^ this.state.w130;
        this.state.w130 = this.state.w40 & ~this.state.w130;
        this.state.w130 = this.state.w158 ^ this.state.w130;
        this.state.w67 = this.state.w130 ^ this.state.w67;
        // w67 absorbs w19 and is then paired with w123 in several scratch fields.
        this.state.w67 = this.state.w19 ^ this.state.w67;
        this.state.w130 = this.state.w67 & ~this.state.w123;
        this.state.w158 = this.state.w67 & this.state.w123;
        // w123 XOR (w67 AND w123) gives w123 AND NOT w67. Two lines on, w123 XOR (w67 AND NOT
        // w123) gives w123 OR w67. For w67=1, w123=0, the first is 0 and the second is 1.
        this.state.w158 = this.state.w123 ^ this.state.w158;
        this.state.w74 = this.state.w67 & this.state.w123;
        this.state.w136 = this.state.w67 & ~this.state.w123;
        this.state.w136 = this.state.w123 ^ this.state.w136;
        this.state.w171 = this.state.w67 & this.state.w123;
        this.state.w83 = this.state.w24 ^ this.state.w159;
        this.state.w97 = this.state.w83 ^ this.state.w97;
        this.state.w170 = this.state.w97 & ~this.state.w76;
        this.state.w170 = this.state.w32 | this.state.w170;
        this.state.w83 = this.state.w86 ^ this.state.w83;
        this.state.w49 = this.state.w83 ^ this.state.w49;
        this.state.w83 = this.state.w159 & ~this.state.w24;
        this.state.w168 = this.state.w86 | this.state.w83;
        this.state.w93 = this.state.w168 ^ this.state.w93;
        this.state.w168 = this.state.w93 & ~this.state.w32;
        // XORing w93 with (w93 AND NOT w32) leaves w93 AND w32. For w93=1, w32=0 the result is 0.
        this.state.w168 = this.state.w93 ^ this.state.w168;
        this.state.w168 = this.state.w164 & ~this.state.w168;
        this.state.w140 = this.state.w83 ^ this.state.w140;
        this.state.w167 = this.state.w140 ^ this.state.w167;
        this.state.w167 = this.state.w32 | this.state.w167;
        this.state.w167 = this.state.w49 ^ this.state.w167;
        this.state.w168 = this.state.w167 ^ this.state.w168;
        // w41 absorbs w168. Its earlier value was read as a mask in the second stretch, so that
        // stretch must stay above this line.
        this.state.w41 = this.state.w168 ^ this.state.w41;
        this.state.w140 = this.state.w76 & ~this.state.w140;
        this.state.w140 = this.state.w32 | this.state.w140;
        this.state.w81 = this.state.w83 ^ this.state.w81;
        this.state.w168 = this.state.w83 ^ this.state.w86;
        this.state.w168 = this.state.w76 & ~this.state.w168;
        this.state.w168 = this.state.w97 ^ this.state.w168;
        this.state.w140 = this.state.w168 ^ this.state.w140;
        this.state.w28 = this.state.w83 ^ this.state.w28;
        this.state.w98 = this.state.w28 ^ this.state.w98;
        this.state.w170 = this.state.w98 ^ this.state.w170;
        // w83 is w159 AND NOT w24, so w159 AND NOT w83 equals w159 AND w24. For w159=1, w24=0 this
        // gives 0.
        this.state.w83 = this.state.w159 & ~this.state.w83;
        this.state.w1 = this.state.w83 ^ this.state.w1;
        this.state.w1 = this.state.w76 & this.state.w1;
        this.state.w1 = this.state.w64 ^ this.state.w1;
        this.state.w119 = this.state.w1 ^ this.state.w119;
        this.state.w119 = ~this.state.w164 & this.state.w119;
        this.state.w119 = this.state.w140 ^ this.state.w119;
        // w154 absorbs w119 after every read of its previous value in the w154 and w129 stretches.
        // The lines below pair the new w154 with w123, w67 and w33.
        this.state.w154 = this.state.w119 ^ this.state.w154;
        this.state.w119 = this.state.w123 & ~this.state.w154;
        this.state.w74 = this.state.w119 ^ this.state.w74;
        this.state.w119 = this.state.w154 ^ this.state.w123;
        // w1, w64 and w98 each start from w67 AND w119, where w119 is w154 XOR w123. w1 and w64
        // then get w154 and w123 XORed in, and w98 later gets w176.
        this.state.w1 = this.state.w67 & this.state.w119;
        this.state.w1 = this.state.w154 ^ this.state.w1;
        this.state.w64 = this.state.w67 & this.state.w119;
        this.state.w64 = this.state.w123 ^ this.state.w64;
        this.state.w98 = this.state.w67 & this.state.w119;
        this.state.w28 = this.state.w33 & ~this.state.w154;
        this.state.w168 = this.state.w154 & this.state.w123;
        this.state.w97 = this.state.w67 & ~this.state.w168;
        this.state.w167 = this.state.w123 & ~this.state.w168;
        this.state.w167 = this.state.w67 & ~this.state.w167;
        this.state.w49 = this.state.w33 & this.state.w154;
        this.state.w93 = this.state.w154 | this.state.w123;
        this.state.w60 = this.state.w67 & this.state.w93;
        this.state.w60 = this.state.w119 ^ this.state.w60;
        this.state.w171 = this.state.w93 ^ this.state.w171;
        this.state.w6 = this.state.w67 & ~this.state.w93;
        this.state.w172 = this.state.w67 & this.state.w93;
        this.state.w172 = this.state.w123 ^ this.state.w172;
        this.state.w173 = this.state.w93 ^ this.state.w67;
        this.state.w97 = this.state.w93 ^ this.state.w97;
        this.state.w174 = this.state.w93 & ~this.state.w123;
        this.state.w174 = this.state.w67 & ~this.state.w174;
        this.state.w175 = this.state.w67 & ~this.state.w93;
        this.state.w175 = this.state.w154 ^ this.state.w175;
        this.state.w176 = this.state.w154 & ~this.state.w123;
        this.state.w98 = this.state.w176 ^ this.state.w98;
        this.state.w177 = this.state.w67 & this.state.w176;
        this.state.w167 = this.state.w176 ^ this.state.w167;
        this.state.w176 = this.state.w67 & this.state.w176;
        this.state.w176 = this.state.w93 ^ this.state.w176;
        this.state.w95 = this.state.w83 ^ this.state.w95;
        this.state.w83 = this.state.w95 & ~this.state.w76;
        this.state.w83 = this.state.w81 ^ this.state.w83;
        this.state.w83 = this.state.w32 | this.state.w83;
        this.state.w95 = ~this.state.w76 & this.state.w95;
        this.state.w95 = this.state.w86 ^ this.state.w95;
        this.state.w95 = this.state.w32 | this.state.w95;
        this.state.w95 = this.state.w153 ^ this.state.w95;
        this.state.w95 = this.state.w164 & this.state.w95;
        this.state.w95 = this.state.w170 ^ this.state.w95;
        // w84 absorbs w95. w84 was already updated in the opening stretch, so it receives two
        // separate XOR terms in one call.
        this.state.w84 = this.state.w95 ^ this.state.w84;
        this.state.w95 = this.state.w24 & ~this.state.w2;
        this.state.w170 = this.state.w135 & this.state.w95;
        this.state.w170 = this.state.w95 ^ this.state.w170;
        this.state.w153 = this.state.w40 & ~this.state.w170;
        this.state.w81 = this.state.w149 | this.state.w95;
        this.state.w81 = this.state.w48 ^ this.state.w81;
        this.state.w81 = this.state.w40 & this.state.w81;
        this.state.w81 = this.state.w170 ^ this.state.w81;
        this.state.w81 = this.state.w32 | this.state.w81;
        this.state.w170 = this.state.w135 & ~this.state.w95;
        this.state.w48 = this.state.w2 | this.state.w95;
        // w178 holds w48 XOR w135, where w48 is w2 OR w95. For w2=0, w95=1, w135=1, w48 is 1 and
        // w178 is 0.
        this.state.w178 = this.state.w48 ^ this.state.w135;
        this.state.w103 = this.state.w178 ^ this.state.w103;
        this.state.w103 = this.state.w40 & this.state.w103;
        this.state.w170 = this.state.w48 ^ this.state.w170;
        this.state.w170 = ~this.state.w149 & this.state.w170;
        this.state.w170 = this.state.w58 ^ this.state.w170;
        this.state.w77 = this.state.w48 ^ this.state.w77;
        this.state.w48 = this.state.w135 & ~this.state.w95;
        // XORing w95 with (w135 AND NOT w95) gives w95 OR w135. That value is then masked by w149
        // and XORed with w160.
        this.state.w48 = this.state.w95 ^ this.state.w48;
        this.state.w48 = this.state.w48 & this.state.w149;
        this.state.w48 = this.state.w160 ^ this.state.w48;
        this.state.w153 = this.state.w48 ^ this.state.w153;
        this.state.w81 = this.state.w153 ^ this.state.w81;
        // w15 absorbs w81. Its earlier value was read as a gate in the w61 stretch.
        this.state.w15 = this.state.w81 ^ this.state.w15;
        // The closing steps rebuild w81 from w24, w86, w155, w76 and w18. When the method returns,
        // this field and the other scratch fields keep the values they last received, and the next
        // call starts from them.
        this.state.w81 = this.state.w24 & ~this.state.w86;
        this.state.w81 = this.state.w155 ^ this.state.w81;
        this.state.w81 = this.state.w76 | this.state.w81;
        this.state.w81 = this.state.w18 ^ this.state.w81;
    }
}
