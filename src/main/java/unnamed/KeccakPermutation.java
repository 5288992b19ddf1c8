/*
 * Applies one fixed network of AND, OR, XOR and NOT steps to the numbered word fields of a
 * KeccakState object, changing them in place. KeccakPermutation stores the state reference handed
 * to its constructor, and each call to transform walks the same straight-line sequence over that
 * shared object, with no loops or branches, so the outcome depends only on the words' values at
 * the moment of the call. Many fields serve both as lasting state and as scratch slots: a word is
 * read, overwritten with an intermediate value, and that value is consumed further down, so
 * statement order is part of the computation. Successive calls compose, each starting from
 * whatever the previous call left.
 */
package unnamed;

/**
 * Mixes the words of the shared state in place with a fixed sequence of
 * bitwise steps. The byte array arguments are not used.
 */
final class KeccakPermutation
  implements BlockTransform
{
  /**
   * Holds the caller's state object by reference, so every call to transform changes that object and
   * every other holder of it sees the change.
   */
  private KeccakState state;

  /**
   * Keeps the given reference without copying it. A null argument is accepted here and only fails,
   * with a NullPointerException, at the first field access in transform.
   */
  KeccakPermutation(KeccakState paramKeccakState)
  {
    this.state = paramKeccakState;
  }

  /**
   * Runs as one pass of assignments and returns nothing; its only effect is on the shared state
   * fields. Because the body never reads either byte array, passing null for them does not fail
   * here.
   */
  @Override
  public final void transform(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    // The first two steps chain: word162 absorbs word48, then word30 absorbs the updated word162,
    // so word30 ends as its old value XOR word162 XOR word48, e.g. 0b0110 ^ 0b0011 ^ 0b0101 =
    // 0b0000. Swapping the two lines would leave word48 out of word30.
    this.state.word162 ^= this.state.word48;
    this.state.word30 ^= this.state.word162;
    // Two slots receive the same AND of word30 and word46 because each copy is later combined with
    // a different value: word162 later absorbs word38 AND word46, and word67 absorbs word46 AND
    // NOT word38. Neither slot is rewritten in between, so both must keep this value until then.
    this.state.word162 = (this.state.word30 & this.state.word46);
    this.state.word67 = (this.state.word30 & this.state.word46);
    // XOR with 0xFFFFFFFF flips every bit (the int literal is -1, all ones, and stays all ones if
    // widened to long), so this keeps the bits of word30 where word46 is 0: with word30 = 0b1100
    // and word46 = 0b1010 the result is 0b0100. word101 and word131 both take it because each is
    // later combined separately.
    this.state.word101 = (this.state.word30 & (this.state.word46 ^ 0xFFFFFFFF));
    this.state.word131 = (this.state.word30 & (this.state.word46 ^ 0xFFFFFFFF));
    // word96 and word115 are read here with the values they had on entry; both are reassigned only
    // near the end of transform, so every use of them above those points sees the incoming values.
    this.state.word111 = (this.state.word96 & this.state.word115);
    this.state.word104 = (this.state.word111 & this.state.word134);
    // word104 is built in five dependent stages, each reading the one before, so their order is
    // fixed; word63 and word48 still hold their incoming values at this point.
    this.state.word104 ^= this.state.word102;
    this.state.word104 &= (this.state.word9 ^ 0xFFFFFFFF);
    this.state.word104 ^= this.state.word116;
    this.state.word104 |= this.state.word63;
    this.state.word104 ^= this.state.word48;
    // word26 is one of the lasting updates, and the next ten statements derive a family of masks
    // from it and word4. word104 is overwritten on the very next line, so this XOR has to happen
    // before that reuse.
    this.state.word26 ^= this.state.word104;
    this.state.word104 = (this.state.word26 & this.state.word4);
    // Overwrites word48 only after its incoming value was consumed by the first statement and by
    // the word104 chain; moving this earlier would feed the new XOR into both.
    this.state.word48 = (this.state.word26 ^ this.state.word4);
    this.state.word116 = (this.state.word34 | this.state.word48);
    this.state.word102 = (this.state.word4 | this.state.word26);
    // With word26 = 0b1100 and word4 = 0b1010: word125 = 0b0100, word143 = word4 | word125 =
    // 0b1110, word80 = 0b0010, and word58 = word4 & ~word80 = 0b1000, which equals word4 & word26.
    // These masks are read repeatedly once word50 is known further down.
    this.state.word125 = (this.state.word26 & (this.state.word4 ^ 0xFFFFFFFF));
    this.state.word143 = (this.state.word4 | this.state.word125);
    this.state.word80 = (this.state.word4 & (this.state.word26 ^ 0xFFFFFFFF));
    this.state.word161 = (this.state.word34 | this.state.word80);
    this.state.word58 = (this.state.word4 & (this.state.word80 ^ 0xFFFFFFFF));
    this.state.word126 = (this.state.word34 | this.state.word58);
    // A cascade: word146 takes word111 (still word96 & word115), word148 takes the new word146,
    // and word106 takes the new word148, so one change in word111 spreads to all three.
    this.state.word146 ^= this.state.word111;
    this.state.word148 ^= this.state.word146;
    this.state.word106 ^= this.state.word148;
    // word111 is narrowed only after the cascade above read its unmasked value; from here it holds
    // (word96 & word115 & ~word89) ^ word11, using the incoming word11.
    this.state.word111 &= (this.state.word89 ^ 0xFFFFFFFF);
    this.state.word111 ^= this.state.word11;
    // word11 is reassigned right after its incoming value was folded into word111. The result then
    // flows through a second cascade, word97 to word64 to word12, each XOR reading the slot
    // updated just before.
    this.state.word11 = (this.state.word134 & (this.state.word111 ^ 0xFFFFFFFF));
    this.state.word11 ^= this.state.word157;
    this.state.word97 ^= this.state.word11;
    this.state.word64 ^= this.state.word97;
    this.state.word12 ^= this.state.word64;
    // word151 combines its incoming value with the new word111, is widened by word63, then takes
    // the updated word106; the result is folded into word40 on the next line.
    this.state.word151 ^= this.state.word111;
    this.state.word151 |= this.state.word63;
    this.state.word151 ^= this.state.word106;
    this.state.word40 ^= this.state.word151;
    // With word40 settled for this stretch, word135 splits it into two pairs of identical copies:
    // word151 and word106 hold word135 & word40, word111 and word64 hold word135 & ~word40. None
    // of the four is read again until it has been updated along its own path, after which the
    // copies no longer agree.
    this.state.word151 = (this.state.word135 & this.state.word40);
    this.state.word106 = (this.state.word135 & this.state.word40);
    this.state.word111 = (this.state.word135 & (this.state.word40 ^ 0xFFFFFFFF));
    this.state.word64 = (this.state.word135 & (this.state.word40 ^ 0xFFFFFFFF));
    // word153 absorbs word73 and passes it to word27; word73 is then free and is rebuilt from
    // word23 below.
    this.state.word153 ^= this.state.word73;
    this.state.word27 ^= this.state.word153;
    // OR followed by XOR with the same word equals AND-NOT: (a | b) ^ b keeps a's bits where b is
    // 0. With word6 = 0b1100 and word44 = 0b1010, 0b1110 ^ 0b1010 = 0b0100 = 0b1100 & 0b0101.
    this.state.word6 |= this.state.word44;
    this.state.word6 ^= this.state.word44;
    // Another cascade, this one ending in word23: word88 takes word6, word152 takes word88, is
    // cleared where word36 is set and XORed with word27, then lands in word23. word36 still has
    // its incoming value here.
    this.state.word88 ^= this.state.word6;
    this.state.word152 ^= this.state.word88;
    this.state.word152 &= (this.state.word36 ^ 0xFFFFFFFF);
    this.state.word152 ^= this.state.word27;
    this.state.word23 ^= this.state.word152;
    // word23 is now fixed for a long stretch and acts as a common selector: many statements down
    // to the word103 update AND it with another word, plain or inverted. word152, just emptied
    // into word23, is reused as scratch for (word23 & word114) ^ word31.
    this.state.word152 = (this.state.word23 & this.state.word114);
    this.state.word152 ^= this.state.word31;
    // (word23 & word61) ^ word61 equals word61 & ~word23; word27 then is cleared by word7, XORed
    // with word103, widened by word15, and a few statements on picks up the word153 term.
    this.state.word27 = (this.state.word23 & this.state.word61);
    this.state.word27 ^= this.state.word61;
    this.state.word27 &= (this.state.word7 ^ 0xFFFFFFFF);
    this.state.word27 ^= this.state.word103;
    this.state.word27 |= this.state.word15;
    this.state.word88 = (this.state.word23 & this.state.word103);
    this.state.word88 ^= this.state.word164;
    // word153 is scratch through this section: it is rebuilt several times from word23, and each
    // build is consumed (by word27, word139, and later word69) before the next one overwrites it.
    this.state.word153 = (this.state.word23 & this.state.word109);
    this.state.word153 ^= this.state.word109;
    this.state.word153 ^= this.state.word7;
    this.state.word27 ^= this.state.word153;
    this.state.word153 = (this.state.word23 & (this.state.word103 ^ 0xFFFFFFFF));
    this.state.word153 ^= this.state.word72;
    this.state.word153 ^= this.state.word7;
    this.state.word139 ^= this.state.word153;
    this.state.word153 = (this.state.word23 & (this.state.word31 ^ 0xFFFFFFFF));
    this.state.word153 ^= this.state.word103;
    // word73 is rebuilt as (word23 & ~word61) ^ word164, using the incoming word164; it is read
    // again when word164 is folded with it.
    this.state.word73 = (this.state.word23 & (this.state.word61 ^ 0xFFFFFFFF));
    this.state.word73 ^= this.state.word164;
    // word97 is scratch too: it first gathers the terms that go into word137, which is then
    // widened by word39; it is then rebuilt and sent into word81.
    this.state.word97 = (this.state.word23 & (this.state.word72 ^ 0xFFFFFFFF));
    this.state.word97 ^= this.state.word28;
    this.state.word97 &= this.state.word7;
    this.state.word97 ^= this.state.word114;
    this.state.word137 ^= this.state.word97;
    this.state.word137 |= this.state.word39;
    this.state.word97 = (this.state.word23 & this.state.word61);
    this.state.word97 ^= this.state.word72;
    this.state.word97 &= (this.state.word7 ^ 0xFFFFFFFF);
    this.state.word97 ^= this.state.word88;
    // word81 collects word97, is cleared where word39 is set, and takes word139, which already
    // holds its own update from the word153 scratch; the result is folded into word122, another
    // lasting update.
    this.state.word81 ^= this.state.word97;
    this.state.word81 &= (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word81 ^= this.state.word139;
    this.state.word122 ^= this.state.word81;
    // word122 now drives the next block together with word56, word108, word18 and word20. word81
    // and word139 were consumed just above, so overwriting them here frees them as scratch.
    this.state.word81 = (this.state.word56 & (this.state.word122 ^ 0xFFFFFFFF));
    this.state.word139 = (this.state.word108 & (this.state.word122 ^ 0xFFFFFFFF));
    // word97 and word88 get the same product; afterwards word88 picks up word11 and word97 picks
    // up word100, so the copies diverge before either is read.
    this.state.word97 = (this.state.word56 & this.state.word139);
    this.state.word88 = (this.state.word56 & this.state.word139);
    this.state.word72 = (this.state.word18 & (this.state.word122 ^ 0xFFFFFFFF));
    // word122 & ~word108 goes into word120 first and only then is narrowed by word56 and XORed
    // with word108; the order matters because word120 must receive the unnarrowed value.
    this.state.word114 = (this.state.word122 & (this.state.word108 ^ 0xFFFFFFFF));
    this.state.word120 ^= this.state.word114;
    this.state.word114 = (this.state.word56 & this.state.word114);
    this.state.word114 ^= this.state.word108;
    this.state.word28 = (this.state.word122 & this.state.word20);
    // word11 temporarily holds word122 ^ word108; the statements up to the word74 computation read
    // it, and it is replaced by word122 & word18 right after.
    this.state.word11 = (this.state.word122 ^ this.state.word108);
    this.state.word157 = (this.state.word11 ^ this.state.word56);
    this.state.word148 = (this.state.word56 & this.state.word11);
    this.state.word148 ^= this.state.word122;
    this.state.word88 ^= this.state.word11;
    this.state.word146 = (this.state.word56 & this.state.word11);
    this.state.word146 ^= this.state.word11;
    this.state.word118 = (this.state.word56 & (this.state.word11 ^ 0xFFFFFFFF));
    this.state.word117 = (this.state.word56 & this.state.word122);
    this.state.word117 ^= this.state.word139;
    this.state.word139 = (this.state.word56 & this.state.word122);
    this.state.word139 ^= this.state.word11;
    // word100 = word108 | word122 is added into word118 and word97, and it keeps this value until
    // word36 is known.
    this.state.word100 = (this.state.word108 | this.state.word122);
    this.state.word118 ^= this.state.word100;
    this.state.word97 ^= this.state.word100;
    // word100 & ~word108 reduces to word122 & ~word108, since word100 is word108 | word122: with
    // word108 = 0b1100 and word122 = 0b1010, 0b1110 & 0b0011 = 0b0010. word74 then becomes word56
    // & ~that, XOR word11.
    this.state.word74 = (this.state.word100 & (this.state.word108 ^ 0xFFFFFFFF));
    this.state.word74 = (this.state.word56 & (this.state.word74 ^ 0xFFFFFFFF));
    this.state.word74 ^= this.state.word11;
    this.state.word11 = (this.state.word122 & this.state.word18);
    this.state.word94 = (this.state.word56 & this.state.word122);
    // word66 = word122 & word108 seeds several derived values; word128 = word108 & ~word66 equals
    // word108 & ~word122 and goes straight into word81.
    this.state.word66 = (this.state.word122 & this.state.word108);
    this.state.word87 = (this.state.word56 & (this.state.word66 ^ 0xFFFFFFFF));
    this.state.word87 ^= this.state.word66;
    this.state.word128 = (this.state.word108 & (this.state.word66 ^ 0xFFFFFFFF));
    this.state.word81 ^= this.state.word128;
    // word95 and word25 are equal at first; word25 then takes word122 while word95 waits until
    // word36 is known.
    this.state.word95 = (this.state.word56 & this.state.word66);
    this.state.word25 = (this.state.word56 & this.state.word66);
    this.state.word25 ^= this.state.word122;
    // word76 is scratch read only in the word152 rebuild before being overwritten; word164 is then
    // updated with word23.
    this.state.word76 = (this.state.word23 & (this.state.word109 ^ 0xFFFFFFFF));
    this.state.word76 ^= this.state.word103;
    this.state.word164 ^= this.state.word23;
    // word164 | word7 is computed twice, into word69 and word152, because word69 takes the earlier
    // word152 value and word152 takes word76. The AND-NOT with word7 on word164 itself waits until
    // both copies are taken.
    this.state.word69 = (this.state.word164 | this.state.word7);
    this.state.word69 ^= this.state.word152;
    this.state.word152 = (this.state.word164 | this.state.word7);
    this.state.word152 ^= this.state.word76;
    this.state.word152 |= this.state.word15;
    this.state.word164 &= (this.state.word7 ^ 0xFFFFFFFF);
    this.state.word164 ^= this.state.word73;
    this.state.word164 |= this.state.word15;
    this.state.word164 ^= this.state.word69;
    // word69 is rebuilt from word23, word103, word109, word7 and the last word153 scratch value,
    // then merged into word152 before word39 masks it; the combined value ends in word54.
    this.state.word69 = (this.state.word23 & (this.state.word103 ^ 0xFFFFFFFF));
    this.state.word69 ^= this.state.word109;
    this.state.word69 &= (this.state.word7 ^ 0xFFFFFFFF);
    this.state.word69 ^= this.state.word153;
    this.state.word152 ^= this.state.word69;
    this.state.word152 &= (this.state.word39 ^ 0xFFFFFFFF);
    this.state.word152 ^= this.state.word164;
    // word54 is another lasting update; right after, word152 and word164 are reassigned from it,
    // using word30 as updated at the start and word46, which is read but never written in
    // transform.
    this.state.word54 ^= this.state.word152;
    this.state.word152 = (this.state.word54 | this.state.word30);
    this.state.word164 = (this.state.word54 & (this.state.word46 ^ 0xFFFFFFFF));
    // word69 repeats the word23 & ~word103 term because word103 is still unmasked here; the update
    // that narrows word103 by word23 and word7 comes only after every reader of the unmasked
    // value.
    this.state.word69 = (this.state.word23 & (this.state.word103 ^ 0xFFFFFFFF));
    this.state.word69 &= (this.state.word7 ^ 0xFFFFFFFF);
    this.state.word69 ^= this.state.word73;
    this.state.word141 ^= this.state.word69;
    // word137 collects word141, then word50 takes word137; word50 is the next lasting update, and
    // the masks built from word26 and word4 at the start are applied to it below.
    this.state.word137 ^= this.state.word141;
    this.state.word50 ^= this.state.word137;
    // word137 and word141 are rebuilt from (word50 | word26) ^ word143 and split by word34:
    // word141 keeps the bits of word34 where that value is 0, and word137 keeps the value's bits
    // outside word34.
    this.state.word137 = (this.state.word50 | this.state.word26);
    this.state.word137 ^= this.state.word143;
    this.state.word141 = (this.state.word34 & (this.state.word137 ^ 0xFFFFFFFF));
    this.state.word137 &= (this.state.word34 ^ 0xFFFFFFFF);
    // Many of the following lines pair word50 with the masks computed from word26 and word4;
    // several of those masks (word58, word102, word125, word48, word80) are read here unchanged
    // and only updated in place once these readers have run.
    this.state.word69 = (this.state.word125 & (this.state.word50 ^ 0xFFFFFFFF));
    this.state.word69 ^= this.state.word104;
    this.state.word69 &= (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word69 ^= this.state.word50;
    this.state.word73 = (this.state.word50 | this.state.word102);
    this.state.word73 ^= this.state.word58;
    this.state.word73 = (this.state.word34 & this.state.word73);
    // (a & ~b) ^ a equals a & b: with word4 = 0b1100 and word50 = 0b1010, 0b0100 ^ 0b1100 =
    // 0b1000. word153 thus feeds word4 & word50 into word116, then is rebuilt from the same
    // AND-NOT and XORed with word48 for word126 and word73.
    this.state.word153 = (this.state.word4 & (this.state.word50 ^ 0xFFFFFFFF));
    this.state.word153 ^= this.state.word4;
    this.state.word116 ^= this.state.word153;
    this.state.word153 = (this.state.word4 & (this.state.word50 ^ 0xFFFFFFFF));
    this.state.word153 ^= this.state.word48;
    this.state.word126 ^= this.state.word153;
    this.state.word73 ^= this.state.word153;
    // word153 is rebuilt again as (word50 | word48) ^ word102, cleared by word34; it picks up
    // word102 once that is updated, and is not read again until word42 is known.
    this.state.word153 = (this.state.word50 | this.state.word48);
    this.state.word153 ^= this.state.word102;
    this.state.word153 &= (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word109 = (this.state.word50 | this.state.word58);
    this.state.word109 ^= this.state.word48;
    this.state.word76 = (this.state.word50 | this.state.word125);
    this.state.word76 ^= this.state.word48;
    this.state.word77 = (this.state.word125 & (this.state.word50 ^ 0xFFFFFFFF));
    this.state.word77 ^= this.state.word26;
    this.state.word77 &= this.state.word34;
    this.state.word163 = (this.state.word143 & (this.state.word50 ^ 0xFFFFFFFF));
    this.state.word163 ^= this.state.word104;
    this.state.word163 &= (this.state.word34 ^ 0xFFFFFFFF);
    // word58 still holds word4 & ~word80 from the start; OR with word50 and XOR with word26 give a
    // value that word141 absorbs before word58 is cleared by word34 and XORed with word50.
    this.state.word58 = (this.state.word50 | this.state.word58);
    this.state.word58 ^= this.state.word26;
    this.state.word141 ^= this.state.word58;
    this.state.word58 &= (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word58 ^= this.state.word50;
    // word104 is rebuilt as (word50 | word125) ^ word26; word112 takes the part inside word34
    // before word104 is widened by word34 and XORed with word109.
    this.state.word104 = (this.state.word50 | this.state.word125);
    this.state.word104 ^= this.state.word26;
    this.state.word112 = (this.state.word34 & this.state.word104);
    this.state.word104 |= this.state.word34;
    this.state.word104 ^= this.state.word109;
    // word102 still holds word4 | word26 here and is widened by word50 only now, after the earlier
    // readers; XOR with word125 then feeds word153 and word112.
    this.state.word102 = (this.state.word50 | this.state.word102);
    this.state.word102 ^= this.state.word125;
    this.state.word153 ^= this.state.word102;
    this.state.word112 ^= this.state.word102;
    // word125, word48 and word80 are narrowed by word50 last, since the lines above needed their
    // unnarrowed values; the narrowed word125 goes into word163 and word161, the narrowed word80
    // into word137.
    this.state.word125 &= (this.state.word50 ^ 0xFFFFFFFF);
    this.state.word163 ^= this.state.word125;
    this.state.word161 ^= this.state.word125;
    // word48 here is still word26 ^ word4; the chain clears it by word50, adds word143, clears by
    // word34 and adds the unnarrowed word80, so it must run before word80 is narrowed on the
    // following line.
    this.state.word48 &= (this.state.word50 ^ 0xFFFFFFFF);
    this.state.word48 ^= this.state.word143;
    this.state.word48 &= (this.state.word34 ^ 0xFFFFFFFF);
    this.state.word48 ^= this.state.word80;
    this.state.word80 &= (this.state.word50 ^ 0xFFFFFFFF);
    this.state.word137 ^= this.state.word80;
    // word103 keeps its incoming value until here; narrowing it to word103 & word23 & ~word7 and
    // folding it into word144 happens after all readers of the original.
    this.state.word103 &= this.state.word23;
    this.state.word103 &= (this.state.word7 ^ 0xFFFFFFFF);
    this.state.word144 ^= this.state.word103;
    this.state.word144 |= this.state.word39;
    this.state.word144 ^= this.state.word27;
    // word32 is a lasting update; the block below derives masks from it with word16, word40,
    // word135, word149 and word8.
    this.state.word32 ^= this.state.word144;
    // word144 is reused for word16 & word32 right after it was folded into word32.
    this.state.word144 = (this.state.word16 & this.state.word32);
    // word32 & ~word40 is masked by word135 into both word103 and, a few lines down, word27
    // itself, giving two equal slots that later diverge (word103 takes word92, word27 takes
    // word109).
    this.state.word27 = (this.state.word32 & (this.state.word40 ^ 0xFFFFFFFF));
    this.state.word103 = (this.state.word135 & this.state.word27);
    this.state.word151 ^= this.state.word27;
    // word80 and word143 start equal; word125 uses (a & ~b) ^ b, which equals a | b: with word149
    // = 0b1100 and word151 = 0b1010, 0b0100 ^ 0b1010 = 0b1110.
    this.state.word80 = (this.state.word149 & this.state.word151);
    this.state.word143 = (this.state.word149 & this.state.word151);
    this.state.word125 = (this.state.word149 & (this.state.word151 ^ 0xFFFFFFFF));
    this.state.word125 ^= this.state.word151;
    this.state.word27 = (this.state.word135 & this.state.word27);
    this.state.word102 = (this.state.word16 & (this.state.word32 ^ 0xFFFFFFFF));
    this.state.word102 &= this.state.word8;
    // word111 still holds word135 & ~word40 from the early split; adding word32 | word40 to it
    // yields the value that word149 splits into word93, word90 and the narrowed word111.
    this.state.word109 = (this.state.word32 | this.state.word40);
    this.state.word111 ^= this.state.word109;
    this.state.word93 = (this.state.word149 & this.state.word111);
    this.state.word90 = (this.state.word149 & (this.state.word111 ^ 0xFFFFFFFF));
    this.state.word90 ^= this.state.word151;
    this.state.word111 &= (this.state.word149 ^ 0xFFFFFFFF);
    // word151 is overwritten now that its values have been taken into word80, word143, word125 and
    // word90.
    this.state.word151 = (this.state.word149 & (this.state.word109 ^ 0xFFFFFFFF));
    this.state.word150 = (this.state.word135 & this.state.word109);
    this.state.word151 ^= this.state.word150;
    this.state.word150 = (this.state.word109 ^ this.state.word135);
    this.state.word150 &= (this.state.word149 ^ 0xFFFFFFFF);
    this.state.word92 = (this.state.word135 & (this.state.word109 ^ 0xFFFFFFFF));
    this.state.word92 ^= this.state.word40;
    this.state.word143 ^= this.state.word92;
    this.state.word92 = (this.state.word109 & (this.state.word40 ^ 0xFFFFFFFF));
    // word1 = word92 ^ word135 must feed word78 (its bits outside word149) before word1 itself is
    // narrowed to word149 on the next line.
    this.state.word1 = (this.state.word92 ^ this.state.word135);
    this.state.word78 = (this.state.word149 & (this.state.word1 ^ 0xFFFFFFFF));
    this.state.word1 &= this.state.word149;
    this.state.word103 ^= this.state.word92;
    this.state.word111 ^= this.state.word103;
    this.state.word13 ^= this.state.word103;
    // (word16 & ~word32) ^ word32 equals word16 | word32, so word92 becomes word8 & ~(word16 |
    // word32): with word16 = 0b1100, word32 = 0b1010 and word8 = 0b1111 the result is 0b0001.
    this.state.word92 = (this.state.word16 & (this.state.word32 ^ 0xFFFFFFFF));
    this.state.word92 ^= this.state.word32;
    this.state.word92 = (this.state.word8 & (this.state.word92 ^ 0xFFFFFFFF));
    // word86 repeats word16 & word32, the value word144 took a few lines up; each slot is updated
    // separately later.
    this.state.word86 = (this.state.word16 & this.state.word32);
    this.state.word166 = (this.state.word40 & this.state.word32);
    this.state.word166 &= this.state.word135;
    // word167 = word32 ^ word40 feeds word64 and word106, and word135 & ~word167 is computed three
    // times, into word168, word106 and word109, because each copy is XORed with something
    // different.
    this.state.word167 = (this.state.word32 ^ this.state.word40);
    this.state.word168 = (this.state.word135 & (this.state.word167 ^ 0xFFFFFFFF));
    this.state.word64 ^= this.state.word167;
    this.state.word64 ^= this.state.word149;
    this.state.word106 ^= this.state.word167;
    this.state.word80 ^= this.state.word106;
    this.state.word106 = (this.state.word135 & (this.state.word167 ^ 0xFFFFFFFF));
    this.state.word106 ^= this.state.word109;
    this.state.word106 = (this.state.word149 & this.state.word106);
    this.state.word109 = (this.state.word135 & (this.state.word167 ^ 0xFFFFFFFF));
    this.state.word109 ^= this.state.word167;
    this.state.word78 ^= this.state.word109;
    // word109 switches to word40 & ~word32 after its previous value (word135 & ~word167, XOR
    // word167) went into word78; it then feeds word168 and word27.
    this.state.word109 = (this.state.word40 & (this.state.word32 ^ 0xFFFFFFFF));
    this.state.word168 ^= this.state.word109;
    this.state.word106 ^= this.state.word168;
    // word27 collects word109 and is passed to three slots (word150, word1, word93) before being
    // rebuilt from word135, word32, word149 and word166.
    this.state.word27 ^= this.state.word109;
    this.state.word150 ^= this.state.word27;
    this.state.word1 ^= this.state.word27;
    this.state.word93 ^= this.state.word27;
    this.state.word27 = (this.state.word135 & (this.state.word32 ^ 0xFFFFFFFF));
    this.state.word27 = (this.state.word149 & (this.state.word27 ^ 0xFFFFFFFF));
    this.state.word27 ^= this.state.word166;
    this.state.word166 = (this.state.word8 & (this.state.word32 ^ 0xFFFFFFFF));
    // word6 here is the masked value from the start (its incoming bits outside word44); word60 is
    // read unmasked for word109 and only then narrowed by word6 and XORed with word83.
    this.state.word109 = (this.state.word60 & (this.state.word6 ^ 0xFFFFFFFF));
    this.state.word109 = (this.state.word52 & (this.state.word109 ^ 0xFFFFFFFF));
    this.state.word60 &= this.state.word6;
    this.state.word60 ^= this.state.word83;
    this.state.word109 ^= this.state.word60;
    this.state.word98 ^= this.state.word109;
    // word3 is a lasting update that drives the longest block below, through AND, AND-NOT and OR
    // with word49, word96, word134, word41, word57 and word154 among others.
    this.state.word3 ^= this.state.word98;
    // word147 is cleared where word3 is set, XORed with word35 and reduced to word154 & ~that; it
    // is completed only after word165 and word35 are rebuilt much further down.
    this.state.word147 &= (this.state.word3 ^ 0xFFFFFFFF);
    this.state.word147 ^= this.state.word35;
    this.state.word147 = (this.state.word154 & (this.state.word147 ^ 0xFFFFFFFF));
    // word35 is overwritten only after its incoming value was read into word147.
    this.state.word35 = (this.state.word142 & (this.state.word3 ^ 0xFFFFFFFF));
    this.state.word35 ^= this.state.word19;
    this.state.word35 &= this.state.word154;
    // word98 and word60 are scratch built from word49 & word3 and word49 & word134 & word3, both
    // cleared where word96 is set; word109 keeps the unmasked word49 & word134 & word3 for a later
    // AND-NOT.
    this.state.word98 = (this.state.word49 & this.state.word3);
    this.state.word98 &= (this.state.word96 ^ 0xFFFFFFFF);
    this.state.word109 = (this.state.word134 & this.state.word3);
    this.state.word60 = (this.state.word49 & this.state.word109);
    this.state.word60 &= (this.state.word96 ^ 0xFFFFFFFF);
    this.state.word109 = (this.state.word49 & this.state.word109);
    // word136 and word17 are widened by word3 using their own incoming values, then XORed with
    // word123 and word133, which still hold their incoming values here and are overwritten a few
    // lines later.
    this.state.word136 = (this.state.word3 | this.state.word136);
    this.state.word136 ^= this.state.word123;
    this.state.word17 = (this.state.word3 | this.state.word17);
    this.state.word17 ^= this.state.word133;
    // word82 is cleared by word3, XORed with word68, inverted under word154 and combined with the
    // word136 term; word68 is overwritten right after.
    this.state.word82 &= (this.state.word3 ^ 0xFFFFFFFF);
    this.state.word82 ^= this.state.word68;
    this.state.word82 = (this.state.word154 & (this.state.word82 ^ 0xFFFFFFFF));
    this.state.word82 ^= this.state.word136;
    // word136 becomes word134 & ~word3 and is rewritten several times in this block; word68 and
    // word133 are equal copies of word49 & word136 that are each used separately later.
    this.state.word136 = (this.state.word134 & (this.state.word3 ^ 0xFFFFFFFF));
    this.state.word68 = (this.state.word49 & this.state.word136);
    this.state.word133 = (this.state.word49 & this.state.word136);
    this.state.word109 ^= this.state.word136;
    this.state.word109 &= (this.state.word96 ^ 0xFFFFFFFF);
    this.state.word136 = (this.state.word3 | this.state.word136);
    this.state.word123 = (this.state.word49 & this.state.word136);
    this.state.word136 = (this.state.word49 & this.state.word136);
    this.state.word136 ^= this.state.word3;
    this.state.word98 ^= this.state.word136;
    // word136 switches to word3 & ~word134, the mirror of its previous value, and word83, word6,
    // word52, word168 and word167 come from it; the word169 and word65 terms built here end up in
    // word14 further down.
    this.state.word136 = (this.state.word3 & (this.state.word134 ^ 0xFFFFFFFF));
    this.state.word68 ^= this.state.word136;
    this.state.word68 = (this.state.word96 & this.state.word68);
    this.state.word68 ^= this.state.word3;
    this.state.word68 = (this.state.word41 & this.state.word68);
    this.state.word83 = (this.state.word49 & (this.state.word136 ^ 0xFFFFFFFF));
    this.state.word6 = (this.state.word136 & (this.state.word96 ^ 0xFFFFFFFF));
    // word3 & ~word136 reduces to word3 & word134: with word3 = 0b1100 and word134 = 0b1010,
    // word136 = 0b0100 and 0b1100 & 0b1011 = 0b1000.
    this.state.word52 = (this.state.word3 & (this.state.word136 ^ 0xFFFFFFFF));
    this.state.word168 = (this.state.word49 & (this.state.word52 ^ 0xFFFFFFFF));
    this.state.word167 = (this.state.word49 & (this.state.word136 ^ 0xFFFFFFFF));
    this.state.word167 ^= this.state.word136;
    this.state.word169 = (this.state.word96 & (this.state.word167 ^ 0xFFFFFFFF));
    this.state.word169 ^= this.state.word167;
    this.state.word169 = (this.state.word41 & this.state.word169);
    this.state.word6 ^= this.state.word167;
    this.state.word65 ^= this.state.word136;
    this.state.word65 = (this.state.word41 & (this.state.word65 ^ 0xFFFFFFFF));
    this.state.word65 ^= this.state.word6;
    this.state.word65 = (this.state.word57 & (this.state.word65 ^ 0xFFFFFFFF));
    // word6 and word136 are reassigned from word134 | word3; word6 is then cleared by word49 and
    // XORed with word134, and word167 is built from it through word96 and word41.
    this.state.word6 = (this.state.word134 | this.state.word3);
    this.state.word136 = (this.state.word6 | this.state.word96);
    this.state.word6 = (this.state.word49 & (this.state.word6 ^ 0xFFFFFFFF));
    this.state.word6 ^= this.state.word134;
    this.state.word167 = (this.state.word6 & (this.state.word96 ^ 0xFFFFFFFF));
    this.state.word167 ^= this.state.word134;
    this.state.word167 = (this.state.word41 & (this.state.word167 ^ 0xFFFFFFFF));
    // word170 starts as (word49 & word3) ^ word52 with word52 still word3 & word134; word52 then
    // takes that value XOR word96.
    this.state.word170 = (this.state.word49 & this.state.word3);
    this.state.word170 ^= this.state.word52;
    this.state.word52 = (this.state.word170 ^ this.state.word96);
    this.state.word170 |= this.state.word96;
    this.state.word171 = (this.state.word49 & this.state.word3);
    this.state.word171 ^= this.state.word134;
    this.state.word136 ^= this.state.word171;
    this.state.word136 = (this.state.word41 & (this.state.word136 ^ 0xFFFFFFFF));
    // word59 is cleared by word3 and XORed with the incoming word145 just before word145 is
    // replaced by word134 ^ word3.
    this.state.word59 &= (this.state.word3 ^ 0xFFFFFFFF);
    this.state.word59 ^= this.state.word145;
    // word134 ^ word3 is read by word171, word52, word168, word83 and word123 below; word134 still
    // has its incoming value here.
    this.state.word145 = (this.state.word134 ^ this.state.word3);
    this.state.word171 = (this.state.word49 & (this.state.word145 ^ 0xFFFFFFFF));
    this.state.word171 = (this.state.word96 & this.state.word171);
    this.state.word171 ^= this.state.word3;
    this.state.word171 = (this.state.word41 & (this.state.word171 ^ 0xFFFFFFFF));
    this.state.word171 ^= this.state.word52;
    this.state.word52 = (this.state.word145 & (this.state.word96 ^ 0xFFFFFFFF));
    this.state.word52 ^= this.state.word6;
    this.state.word52 = (this.state.word41 & this.state.word52);
    this.state.word52 ^= this.state.word60;
    this.state.word52 = (this.state.word57 & (this.state.word52 ^ 0xFFFFFFFF));
    // These lines merge the scratch terms of this block: word168 into word170 into word68, and
    // word83 into word136, which is masked by word57 and combined with word171 before landing in
    // word36.
    this.state.word168 ^= this.state.word145;
    this.state.word170 ^= this.state.word168;
    this.state.word68 ^= this.state.word170;
    this.state.word83 ^= this.state.word145;
    this.state.word136 ^= this.state.word83;
    this.state.word136 &= this.state.word57;
    this.state.word136 ^= this.state.word171;
    // word36 is a lasting update; many lines down to the word148 update use it as an OR or AND-NOT
    // mask on values prepared from word122 before word36 was known.
    this.state.word36 ^= this.state.word136;
    // word114, still (word56 & word122 & ~word108) ^ word108, is widened by word36, XORed with
    // word120 and masked by word132.
    this.state.word114 |= this.state.word36;
    this.state.word114 ^= this.state.word120;
    this.state.word114 &= this.state.word132;
    this.state.word95 |= this.state.word36;
    this.state.word95 ^= this.state.word88;
    // word88 is reassigned from word36 | word157, where word157 still holds word122 ^ word108 ^
    // word56 from earlier; the result is inverted under word132 and later takes word128.
    this.state.word88 = (this.state.word36 | this.state.word157);
    this.state.word88 ^= this.state.word25;
    this.state.word88 = (this.state.word132 & (this.state.word88 ^ 0xFFFFFFFF));
    this.state.word128 |= this.state.word36;
    this.state.word128 ^= this.state.word81;
    this.state.word100 |= this.state.word36;
    this.state.word100 ^= this.state.word120;
    this.state.word100 = (this.state.word132 & (this.state.word100 ^ 0xFFFFFFFF));
    this.state.word100 ^= this.state.word128;
    // word128 is scratch here: first (word139 & ~word36) ^ word74 feeding word88, then a
    // word18/word20 term kept within word122.
    this.state.word128 = (this.state.word139 & (this.state.word36 ^ 0xFFFFFFFF));
    this.state.word128 ^= this.state.word74;
    this.state.word88 ^= this.state.word128;
    // word127 and word113 follow the same shape, incoming value cleared by word36, XORed with
    // word18 or word140, then widened by word122; they are completed later with word97 and word87.
    this.state.word127 &= (this.state.word36 ^ 0xFFFFFFFF);
    this.state.word127 ^= this.state.word18;
    this.state.word127 |= this.state.word122;
    this.state.word128 = (this.state.word36 | this.state.word18);
    this.state.word128 ^= this.state.word20;
    this.state.word128 &= this.state.word122;
    this.state.word81 |= this.state.word36;
    this.state.word81 ^= this.state.word87;
    this.state.word81 &= this.state.word132;
    this.state.word87 = (this.state.word113 & (this.state.word36 ^ 0xFFFFFFFF));
    this.state.word87 ^= this.state.word18;
    this.state.word146 |= this.state.word36;
    this.state.word146 ^= this.state.word157;
    this.state.word119 |= this.state.word36;
    this.state.word119 ^= this.state.word20;
    // word11 here is word122 & word18 from the word122 block; adding word119 and inverting under
    // word12 starts the term that later receives word113 and word128.
    this.state.word11 ^= this.state.word119;
    this.state.word11 = (this.state.word12 & (this.state.word11 ^ 0xFFFFFFFF));
    this.state.word157 = (this.state.word36 | this.state.word140);
    this.state.word157 ^= this.state.word155;
    this.state.word72 ^= this.state.word157;
    this.state.word72 = (this.state.word12 & (this.state.word72 ^ 0xFFFFFFFF));
    this.state.word28 ^= this.state.word157;
    // word157 is set to word97 ^ word36, inverted under word132, then XORed with word97 again; the
    // value word157 had before went into word72 and word28 just above.
    this.state.word157 = (this.state.word97 ^ this.state.word36);
    this.state.word157 = (this.state.word132 & (this.state.word157 ^ 0xFFFFFFFF));
    this.state.word157 ^= this.state.word97;
    // word97 switches to (word36 | word18) ^ word4, with word4 never written in transform; word155
    // then clears it by word122, adds word4 and keeps it within word12.
    this.state.word97 = (this.state.word36 | this.state.word18);
    this.state.word97 ^= this.state.word4;
    this.state.word155 = (this.state.word97 & (this.state.word122 ^ 0xFFFFFFFF));
    this.state.word155 ^= this.state.word4;
    this.state.word155 &= this.state.word12;
    this.state.word127 ^= this.state.word97;
    this.state.word72 ^= this.state.word127;
    // word127 takes the bits of word72 shared with word124 before word72 is widened by word124;
    // both then receive the same word155 term, so word127 = (word72 & word124) ^ word155 and
    // word72 = (word72 | word124) ^ word155, going to word53 and word63.
    this.state.word127 = (this.state.word72 & this.state.word124);
    this.state.word72 |= this.state.word124;
    this.state.word94 = (this.state.word36 & this.state.word94);
    this.state.word94 = (this.state.word132 & (this.state.word94 ^ 0xFFFFFFFF));
    this.state.word94 ^= this.state.word95;
    this.state.word113 &= (this.state.word36 ^ 0xFFFFFFFF);
    this.state.word113 ^= this.state.word140;
    this.state.word113 |= this.state.word122;
    this.state.word113 ^= this.state.word87;
    this.state.word11 ^= this.state.word113;
    // Same pattern as with word72 and word127: word113 takes word11 | word124, word11 keeps word11
    // & word124, and both later receive word128.
    this.state.word113 = (this.state.word11 | this.state.word124);
    this.state.word11 &= this.state.word124;
    // (word36 | word18) ^ word18 equals word36 & ~word18: with word36 = 0b1100 and word18 =
    // 0b1010, 0b1110 ^ 0b1010 = 0b0100. word18 is overwritten right after, once its last reader
    // has run.
    this.state.word87 = (this.state.word36 | this.state.word18);
    this.state.word87 ^= this.state.word18;
    this.state.word18 = (this.state.word87 | this.state.word122);
    this.state.word18 ^= this.state.word119;
    this.state.word155 ^= this.state.word18;
    this.state.word127 ^= this.state.word155;
    this.state.word53 ^= this.state.word127;
    this.state.word72 ^= this.state.word155;
    this.state.word63 ^= this.state.word72;
    this.state.word128 ^= this.state.word87;
    this.state.word128 = (this.state.word12 & (this.state.word128 ^ 0xFFFFFFFF));
    this.state.word128 ^= this.state.word28;
    this.state.word113 ^= this.state.word128;
    this.state.word75 ^= this.state.word113;
    this.state.word11 ^= this.state.word128;
    // word49 still has its incoming value at this point, since it is rewritten only further down;
    // the finished word11 is read by the word161 and word117 blocks.
    this.state.word11 ^= this.state.word49;
    // word66 still holds word122 & word108; clearing it by word36 and adding word139 produces the
    // term that completes word114.
    this.state.word66 = (this.state.word36 & (this.state.word66 ^ 0xFFFFFFFF));
    this.state.word66 ^= this.state.word139;
    this.state.word114 ^= this.state.word66;
    this.state.word117 &= (this.state.word36 ^ 0xFFFFFFFF);
    this.state.word117 ^= this.state.word118;
    this.state.word117 = (this.state.word132 & (this.state.word117 ^ 0xFFFFFFFF));
    this.state.word139 |= this.state.word36;
    this.state.word139 ^= this.state.word56;
    this.state.word81 ^= this.state.word139;
    this.state.word148 &= (this.state.word36 ^ 0xFFFFFFFF);
    this.state.word148 = (this.state.word132 & (this.state.word148 ^ 0xFFFFFFFF));
    this.state.word148 ^= this.state.word146;
    // word123 is completed with word145 and cascades through word109, word167 and word52 into
    // word105, the next lasting update.
    this.state.word123 ^= this.state.word145;
    this.state.word109 ^= this.state.word123;
    this.state.word167 ^= this.state.word109;
    this.state.word52 ^= this.state.word167;
    this.state.word105 ^= this.state.word52;
    this.state.word71 ^= this.state.word105;
    // word71 is narrowed by word2 here and again by word26 after word118 is added; word2, word10
    // and word34 act as the masks for the word105 block.
    this.state.word71 &= (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word52 = (this.state.word10 & (this.state.word105 ^ 0xFFFFFFFF));
    this.state.word52 ^= this.state.word105;
    this.state.word52 &= this.state.word26;
    this.state.word167 = (this.state.word10 & (this.state.word105 ^ 0xFFFFFFFF));
    // word34 ^ word105 is held in word109 for the word155 term near the end of this block, so
    // word109 must not be reused before then.
    this.state.word109 = (this.state.word34 ^ this.state.word105);
    this.state.word123 = (this.state.word10 & (this.state.word109 ^ 0xFFFFFFFF));
    this.state.word146 = (this.state.word10 & this.state.word105);
    this.state.word139 = (this.state.word26 & (this.state.word105 ^ 0xFFFFFFFF));
    // word34 | word105 is read unmasked by several lines before being cleared by word105, which
    // leaves word34 & ~word105.
    this.state.word118 = (this.state.word34 | this.state.word105);
    this.state.word71 ^= this.state.word118;
    this.state.word71 &= this.state.word26;
    this.state.word66 = (this.state.word118 & (this.state.word2 ^ 0xFFFFFFFF));
    this.state.word128 = (this.state.word118 ^ this.state.word10);
    this.state.word113 = (this.state.word10 & this.state.word118);
    this.state.word123 ^= this.state.word118;
    this.state.word123 = (this.state.word2 & (this.state.word123 ^ 0xFFFFFFFF));
    this.state.word28 = (this.state.word10 & this.state.word118);
    this.state.word28 ^= this.state.word105;
    this.state.word28 |= this.state.word2;
    this.state.word28 ^= this.state.word128;
    this.state.word128 = (this.state.word10 & (this.state.word118 ^ 0xFFFFFFFF));
    this.state.word128 &= (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word118 &= (this.state.word105 ^ 0xFFFFFFFF);
    this.state.word167 ^= this.state.word118;
    this.state.word87 = (this.state.word2 | this.state.word167);
    this.state.word43 = (this.state.word167 ^ this.state.word43);
    this.state.word43 &= this.state.word26;
    // word167 = word105 & word34; word158 and word113 are XORed with it, and word70 absorbs it to
    // start the chain that ends in word39.
    this.state.word167 = (this.state.word105 & this.state.word34);
    this.state.word158 = (this.state.word167 ^ this.state.word158);
    this.state.word158 &= (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word158 ^= this.state.word118;
    this.state.word113 = (this.state.word167 ^ this.state.word113);
    this.state.word118 = (this.state.word2 | this.state.word113);
    this.state.word70 ^= this.state.word167;
    this.state.word72 = (this.state.word70 & (this.state.word2 ^ 0xFFFFFFFF));
    this.state.word155 = (this.state.word2 | this.state.word70);
    this.state.word155 = (this.state.word26 & (this.state.word155 ^ 0xFFFFFFFF));
    this.state.word155 ^= this.state.word158;
    // word155 and word70 are both inverted under word135 after combining terms from word2 and
    // word26; word70 is then XORed with word139 and lands in word39.
    this.state.word155 = (this.state.word135 & (this.state.word155 ^ 0xFFFFFFFF));
    this.state.word158 = (this.state.word70 & (this.state.word2 ^ 0xFFFFFFFF));
    this.state.word158 ^= this.state.word167;
    this.state.word70 &= (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word70 ^= this.state.word113;
    this.state.word70 = (this.state.word26 & this.state.word70);
    this.state.word70 ^= this.state.word123;
    this.state.word70 = (this.state.word135 & (this.state.word70 ^ 0xFFFFFFFF));
    this.state.word123 = (this.state.word10 & this.state.word167);
    this.state.word123 ^= this.state.word167;
    this.state.word146 ^= this.state.word167;
    this.state.word87 ^= this.state.word146;
    this.state.word139 ^= this.state.word87;
    this.state.word70 ^= this.state.word139;
    // word39 changes here; the uses of word39 above saw its incoming value, while the word7 and
    // word47 combinations below see this new one.
    this.state.word39 ^= this.state.word70;
    this.state.word167 ^= this.state.word10;
    this.state.word72 ^= this.state.word167;
    this.state.word72 = (this.state.word26 & (this.state.word72 ^ 0xFFFFFFFF));
    this.state.word72 ^= this.state.word28;
    this.state.word28 = (this.state.word167 & (this.state.word2 ^ 0xFFFFFFFF));
    this.state.word28 ^= this.state.word123;
    this.state.word28 = (this.state.word26 & this.state.word28);
    this.state.word28 ^= this.state.word158;
    this.state.word28 = (this.state.word135 & (this.state.word28 ^ 0xFFFFFFFF));
    this.state.word28 ^= this.state.word72;
    // word134 changes here as well; its earlier readers used the incoming value, and the word161
    // and word115 blocks below use this one.
    this.state.word134 ^= this.state.word28;
    this.state.word66 ^= this.state.word167;
    this.state.word71 ^= this.state.word66;
    this.state.word155 ^= this.state.word71;
    this.state.word45 ^= this.state.word155;
    // word105 & ~word34 is the mirror of the word118 mask; word71 and word155 are built from it
    // with word10 and combined into word43, which is masked by word135 and lands in word33.
    this.state.word155 = (this.state.word105 & (this.state.word34 ^ 0xFFFFFFFF));
    this.state.word71 = (this.state.word10 & this.state.word155);
    this.state.word71 ^= this.state.word34;
    this.state.word128 ^= this.state.word71;
    this.state.word43 ^= this.state.word128;
    this.state.word43 &= this.state.word135;
    this.state.word155 = (this.state.word10 & this.state.word155);
    this.state.word155 ^= this.state.word109;
    this.state.word118 ^= this.state.word155;
    this.state.word52 ^= this.state.word118;
    this.state.word43 ^= this.state.word52;
    this.state.word33 ^= this.state.word43;
    // word49 finally changes, absorbing word145 (word134 ^ word3 as computed before word134
    // changed) and the incoming word96, and passes through word169 and word65 into word14.
    this.state.word49 ^= this.state.word145;
    this.state.word49 ^= this.state.word96;
    this.state.word169 ^= this.state.word49;
    this.state.word65 ^= this.state.word169;
    this.state.word14 ^= this.state.word65;
    // word107 is cleared by the new word14 and XORed with word56, then waits for the word38 block.
    this.state.word107 &= (this.state.word14 ^ 0xFFFFFFFF);
    this.state.word107 ^= this.state.word56;
    // word65 is reused for a term built from word3, word79, word130, word154 and word17 and masked
    // by word129; word79 is read here before being replaced by word3 & ~word79.
    this.state.word65 = (this.state.word3 | this.state.word79);
    this.state.word65 ^= this.state.word130;
    this.state.word65 = (this.state.word154 & (this.state.word65 ^ 0xFFFFFFFF));
    this.state.word65 ^= this.state.word17;
    this.state.word65 &= (this.state.word129 ^ 0xFFFFFFFF);
    this.state.word79 = (this.state.word3 & (this.state.word79 ^ 0xFFFFFFFF));
    this.state.word160 &= (this.state.word3 ^ 0xFFFFFFFF);
    this.state.word160 = (this.state.word154 & (this.state.word160 ^ 0xFFFFFFFF));
    this.state.word160 ^= this.state.word59;
    this.state.word59 = (this.state.word3 & (this.state.word156 ^ 0xFFFFFFFF));
    this.state.word59 ^= this.state.word142;
    this.state.word59 = (this.state.word154 & (this.state.word59 ^ 0xFFFFFFFF));
    this.state.word165 &= (this.state.word3 ^ 0xFFFFFFFF);
    this.state.word147 ^= this.state.word165;
    this.state.word147 |= this.state.word129;
    // word110 is widened by word3 and XORed with word91; word91 is read here before being replaced
    // by word3 & ~word91 much later. The chain ends in word42.
    this.state.word110 = (this.state.word3 | this.state.word110);
    this.state.word110 ^= this.state.word91;
    this.state.word138 ^= this.state.word110;
    this.state.word65 ^= this.state.word138;
    this.state.word42 ^= this.state.word65;
    // Once word42 is known, the terms prepared from word50 and the start masks are cleared or
    // widened by it and routed into word7, word21, word161 and word47.
    this.state.word126 &= (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word126 ^= this.state.word137;
    this.state.word126 |= this.state.word124;
    this.state.word153 &= (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word153 ^= this.state.word141;
    this.state.word48 |= this.state.word42;
    this.state.word48 ^= this.state.word73;
    this.state.word126 ^= this.state.word48;
    this.state.word7 ^= this.state.word126;
    // From the new word7 and word39 the lines below form OR, AND-NOT, AND and XOR. Some coincide:
    // (word7 | word39) & ~word39 equals word7 & ~word39, and word39 & ~(word7 & word39) equals
    // word39 & ~word7; with word7 = 0b1100 and word39 = 0b1010 the pairs give 0b0100 and 0b0010.
    this.state.word126 = (this.state.word7 | this.state.word39);
    this.state.word48 = (this.state.word126 & (this.state.word39 ^ 0xFFFFFFFF));
    this.state.word73 = (this.state.word7 & (this.state.word39 ^ 0xFFFFFFFF));
    this.state.word141 = (this.state.word7 & this.state.word39);
    this.state.word137 = (this.state.word39 & (this.state.word141 ^ 0xFFFFFFFF));
    this.state.word65 = (this.state.word39 & (this.state.word7 ^ 0xFFFFFFFF));
    this.state.word138 = (this.state.word7 ^ this.state.word39);
    // (word42 | word76) ^ word76 equals word42 & ~word76; it is widened by word124 and combined
    // with word153 before entering word21.
    this.state.word110 = (this.state.word42 | this.state.word76);
    this.state.word110 ^= this.state.word76;
    this.state.word110 |= this.state.word124;
    this.state.word110 ^= this.state.word153;
    this.state.word21 ^= this.state.word110;
    this.state.word116 &= (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word116 ^= this.state.word58;
    this.state.word116 |= this.state.word124;
    this.state.word77 |= this.state.word42;
    this.state.word77 ^= this.state.word112;
    this.state.word161 |= this.state.word42;
    this.state.word161 ^= this.state.word163;
    this.state.word161 &= (this.state.word124 ^ 0xFFFFFFFF);
    this.state.word161 ^= this.state.word77;
    // word161 takes the incoming word57 here, which is replaced only at the end of transform; the
    // final word161 is then combined with word11 and word134.
    this.state.word161 ^= this.state.word57;
    this.state.word77 = (this.state.word161 & this.state.word11);
    this.state.word163 = (this.state.word11 ^ this.state.word161);
    this.state.word163 = (this.state.word134 & (this.state.word163 ^ 0xFFFFFFFF));
    this.state.word69 &= (this.state.word42 ^ 0xFFFFFFFF);
    this.state.word69 ^= this.state.word104;
    this.state.word116 ^= this.state.word69;
    // word47 is updated, and word116 and word69 are reused to split it by word39; word69 becomes
    // (word47 & ~word39) ^ word39, which equals word47 | word39.
    this.state.word47 ^= this.state.word116;
    this.state.word116 = (this.state.word47 & (this.state.word39 ^ 0xFFFFFFFF));
    this.state.word69 = (this.state.word47 & (this.state.word39 ^ 0xFFFFFFFF));
    this.state.word69 ^= this.state.word39;
    this.state.word104 = (this.state.word47 & this.state.word39);
    // word159 is widened by word3 and XORed with word156 before word156 is overwritten; through
    // word35 and word147 it updates word38.
    this.state.word159 |= this.state.word3;
    this.state.word159 ^= this.state.word156;
    this.state.word35 ^= this.state.word159;
    this.state.word147 ^= this.state.word35;
    this.state.word38 ^= this.state.word147;
    // word38 is mixed with word30, word46, word54, word56, word132, word14 and word22 to build the
    // terms that update word29, word55 and word51.
    this.state.word147 = (this.state.word30 & (this.state.word38 ^ 0xFFFFFFFF));
    this.state.word147 |= this.state.word54;
    this.state.word35 = (this.state.word30 & this.state.word38);
    this.state.word131 ^= this.state.word38;
    this.state.word131 &= this.state.word54;
    this.state.word159 = (this.state.word38 ^ this.state.word132);
    this.state.word159 ^= this.state.word14;
    this.state.word156 = (this.state.word38 ^ this.state.word56);
    this.state.word112 = (this.state.word132 & (this.state.word156 ^ 0xFFFFFFFF));
    this.state.word156 ^= this.state.word132;
    this.state.word58 = (this.state.word132 & (this.state.word38 ^ 0xFFFFFFFF));
    this.state.word58 ^= this.state.word38;
    this.state.word110 = (this.state.word14 & this.state.word38);
    // word76 and word165 both start as word30 & ~(word46 | word38); word76 is later read as is,
    // while word165 is updated with word43 and word17.
    this.state.word153 = (this.state.word46 | this.state.word38);
    this.state.word76 = (this.state.word30 & (this.state.word153 ^ 0xFFFFFFFF));
    this.state.word165 = (this.state.word30 & (this.state.word153 ^ 0xFFFFFFFF));
    this.state.word142 = (this.state.word132 & (this.state.word38 ^ 0xFFFFFFFF));
    this.state.word17 = (this.state.word56 & (this.state.word38 ^ 0xFFFFFFFF));
    this.state.word130 = (this.state.word17 & this.state.word132);
    this.state.word130 |= this.state.word14;
    this.state.word169 = (this.state.word132 & (this.state.word17 ^ 0xFFFFFFFF));
    this.state.word49 = (this.state.word17 & this.state.word132);
    this.state.word49 ^= this.state.word17;
    this.state.word49 &= this.state.word14;
    this.state.word49 |= this.state.word30;
    this.state.word17 |= this.state.word38;
    this.state.word145 = (this.state.word17 ^ this.state.word132);
    this.state.word145 &= this.state.word14;
    this.state.word112 ^= this.state.word17;
    this.state.word17 = (this.state.word38 & this.state.word30);
    this.state.word17 ^= this.state.word153;
    // word43 is scratch reused several times here: (word46 & word38 & word30) ^ word38 for
    // word109, then word46 & ~word38 for the word71, word67 and word165 terms, then a word30 term
    // that ends in word43 itself.
    this.state.word43 = (this.state.word46 & this.state.word38);
    this.state.word43 &= this.state.word30;
    this.state.word43 ^= this.state.word38;
    this.state.word52 = (this.state.word46 ^ this.state.word38);
    this.state.word118 = (this.state.word52 & this.state.word30);
    this.state.word118 ^= this.state.word38;
    this.state.word155 = (this.state.word54 & (this.state.word118 ^ 0xFFFFFFFF));
    this.state.word118 |= this.state.word54;
    this.state.word109 = (this.state.word30 & (this.state.word52 ^ 0xFFFFFFFF));
    this.state.word128 = (this.state.word109 & (this.state.word54 ^ 0xFFFFFFFF));
    this.state.word109 &= (this.state.word54 ^ 0xFFFFFFFF);
    this.state.word109 ^= this.state.word43;
    this.state.word43 = (this.state.word46 & (this.state.word38 ^ 0xFFFFFFFF));
    // word38 | (word46 & ~word38) reduces to word38 | word46: with word38 = 0b1100 and word46 =
    // 0b1010, 0b1100 | 0b0010 = 0b1110. It is folded into word101, which still holds word30 &
    // ~word46 from the start.
    this.state.word71 = (this.state.word38 | this.state.word43);
    this.state.word66 = (this.state.word30 & this.state.word71);
    this.state.word101 = (this.state.word71 ^ this.state.word101);
    this.state.word71 = (this.state.word30 & (this.state.word43 ^ 0xFFFFFFFF));
    this.state.word71 ^= this.state.word52;
    // word67 still holds word30 & word46 from the start; it receives word46 & ~word38, feeds
    // word52, and then takes word54.
    this.state.word67 ^= this.state.word43;
    this.state.word52 = (this.state.word67 & (this.state.word54 ^ 0xFFFFFFFF));
    this.state.word52 ^= this.state.word71;
    this.state.word67 ^= this.state.word54;
    this.state.word165 ^= this.state.word43;
    this.state.word71 = (this.state.word165 & (this.state.word54 ^ 0xFFFFFFFF));
    this.state.word71 ^= this.state.word17;
    this.state.word165 &= (this.state.word54 ^ 0xFFFFFFFF);
    // word17 and word43 get the same value; word17 waits to take word153, while word43 is extended
    // with word153, word54 and word101 right away.
    this.state.word17 = (this.state.word30 & (this.state.word43 ^ 0xFFFFFFFF));
    this.state.word43 = (this.state.word30 & (this.state.word43 ^ 0xFFFFFFFF));
    this.state.word43 ^= this.state.word153;
    this.state.word43 |= this.state.word54;
    this.state.word43 ^= this.state.word101;
    // word38 & ~(word38 & ~word46) equals word38 & word46: with word38 = 0b1100 and word46 =
    // 0b1010, word153 = 0b0100 and word167 = 0b1000. word162, still word30 & word46 from the
    // start, receives it and passes it to word152 and word147.
    this.state.word153 = (this.state.word38 & (this.state.word46 ^ 0xFFFFFFFF));
    this.state.word167 = (this.state.word38 & (this.state.word153 ^ 0xFFFFFFFF));
    this.state.word162 ^= this.state.word167;
    this.state.word152 ^= this.state.word162;
    this.state.word147 ^= this.state.word162;
    this.state.word118 ^= this.state.word167;
    this.state.word35 ^= this.state.word167;
    this.state.word155 ^= this.state.word35;
    // word35 is widened by word54 only after its unwidened value went into word155.
    this.state.word35 = (this.state.word54 | this.state.word35);
    this.state.word66 ^= this.state.word153;
    this.state.word128 ^= this.state.word66;
    this.state.word66 = (this.state.word30 & this.state.word153);
    this.state.word66 &= (this.state.word54 ^ 0xFFFFFFFF);
    this.state.word66 ^= this.state.word76;
    this.state.word17 ^= this.state.word153;
    this.state.word165 ^= this.state.word17;
    this.state.word131 ^= this.state.word17;
    // word17 is rebuilt from word30, word38, word54 and word101 after its previous value reached
    // word165 and word131.
    this.state.word17 = (this.state.word30 & (this.state.word38 ^ 0xFFFFFFFF));
    this.state.word17 ^= this.state.word38;
    this.state.word17 = (this.state.word54 & (this.state.word17 ^ 0xFFFFFFFF));
    this.state.word17 ^= this.state.word101;
    // word99 here still has its incoming value; it is combined with word38 & word56 and narrowed
    // by word14 and word30.
    this.state.word101 = (this.state.word38 & this.state.word56);
    this.state.word153 = (this.state.word132 & this.state.word101);
    this.state.word99 = (this.state.word101 ^ this.state.word99);
    this.state.word99 &= (this.state.word14 ^ 0xFFFFFFFF);
    this.state.word99 ^= this.state.word112;
    this.state.word99 &= (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word169 = (this.state.word101 ^ this.state.word169);
    this.state.word169 &= (this.state.word30 ^ 0xFFFFFFFF);
    // word101 switches from word38 & word56 to word38 | word56, after word153, word99 and word169
    // have read the AND.
    this.state.word101 = (this.state.word38 | this.state.word56);
    this.state.word142 = (this.state.word101 ^ this.state.word142);
    this.state.word142 |= this.state.word14;
    this.state.word142 ^= this.state.word58;
    this.state.word112 = (this.state.word101 | this.state.word30);
    this.state.word112 ^= this.state.word153;
    this.state.word112 &= (this.state.word22 ^ 0xFFFFFFFF);
    // word38 & ~word56 is combined with word132 in several forms that feed word76, word145,
    // word112 and word107.
    this.state.word153 = (this.state.word38 & (this.state.word56 ^ 0xFFFFFFFF));
    this.state.word76 = (this.state.word132 & (this.state.word153 ^ 0xFFFFFFFF));
    this.state.word76 ^= this.state.word101;
    this.state.word169 ^= this.state.word76;
    this.state.word169 |= this.state.word22;
    this.state.word145 ^= this.state.word76;
    this.state.word49 ^= this.state.word145;
    this.state.word145 = (this.state.word132 & (this.state.word153 ^ 0xFFFFFFFF));
    this.state.word76 = (this.state.word14 & (this.state.word145 ^ 0xFFFFFFFF));
    this.state.word76 ^= this.state.word58;
    this.state.word76 &= (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word145 &= (this.state.word14 ^ 0xFFFFFFFF);
    this.state.word145 ^= this.state.word156;
    this.state.word76 ^= this.state.word145;
    this.state.word112 ^= this.state.word76;
    // word29 is updated from the combined word76 and word112 term; word112 is then rebuilt from
    // word132, word153, word30, word107, word22 and word96, which still has its incoming value.
    this.state.word29 ^= this.state.word112;
    this.state.word112 = (this.state.word132 & this.state.word153);
    this.state.word112 |= this.state.word30;
    this.state.word112 ^= this.state.word107;
    this.state.word112 |= this.state.word22;
    this.state.word153 = (this.state.word132 & this.state.word153);
    this.state.word153 ^= this.state.word56;
    this.state.word107 = (this.state.word14 & (this.state.word153 ^ 0xFFFFFFFF));
    this.state.word107 ^= this.state.word56;
    this.state.word107 |= this.state.word30;
    this.state.word107 ^= this.state.word159;
    this.state.word112 ^= this.state.word107;
    this.state.word112 ^= this.state.word96;
    this.state.word110 ^= this.state.word153;
    this.state.word110 &= (this.state.word30 ^ 0xFFFFFFFF);
    this.state.word110 ^= this.state.word142;
    this.state.word110 |= this.state.word22;
    this.state.word110 ^= this.state.word49;
    // word55 is updated, then word110 is reused for word47 & ~word55 widened by word63, which
    // holds its own update from the word72 term.
    this.state.word55 ^= this.state.word110;
    this.state.word110 = (this.state.word47 & (this.state.word55 ^ 0xFFFFFFFF));
    this.state.word110 |= this.state.word63;
    // word49 is rebuilt as (word132 & ~word38) ^ word56 and merged via word130 and word99 into
    // word169, which updates word51; word169 then becomes word33 | word51.
    this.state.word49 = (this.state.word132 & (this.state.word38 ^ 0xFFFFFFFF));
    this.state.word49 ^= this.state.word56;
    this.state.word130 ^= this.state.word49;
    this.state.word99 ^= this.state.word130;
    this.state.word169 ^= this.state.word99;
    this.state.word51 ^= this.state.word169;
    this.state.word169 = (this.state.word33 | this.state.word51);
    // word91 is reset to word3 & ~word91, and the chain through word59 updates word24, which then
    // selects among the terms built from word32, word149 and word151.
    this.state.word91 = (this.state.word3 & (this.state.word91 ^ 0xFFFFFFFF));
    this.state.word59 ^= this.state.word91;
    this.state.word59 |= this.state.word129;
    this.state.word59 ^= this.state.word160;
    this.state.word24 ^= this.state.word59;
    // word24 acts as a selector the way word23 and word3 did: values such as word103, word80,
    // word93 and word151 are inverted or masked under it, combined with word2, and sent to word89,
    // word15, word19 and word37.
    this.state.word103 = (this.state.word24 & (this.state.word103 ^ 0xFFFFFFFF));
    this.state.word103 ^= this.state.word1;
    this.state.word125 &= this.state.word24;
    this.state.word125 ^= this.state.word64;
    this.state.word80 = (this.state.word24 & (this.state.word80 ^ 0xFFFFFFFF));
    this.state.word80 ^= this.state.word27;
    this.state.word80 |= this.state.word2;
    this.state.word80 ^= this.state.word125;
    this.state.word89 ^= this.state.word80;
    this.state.word13 &= this.state.word24;
    this.state.word13 ^= this.state.word143;
    this.state.word13 &= (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word106 &= this.state.word24;
    this.state.word106 ^= this.state.word111;
    this.state.word106 |= this.state.word2;
    this.state.word111 = (this.state.word24 & (this.state.word78 ^ 0xFFFFFFFF));
    this.state.word111 ^= this.state.word78;
    this.state.word111 &= (this.state.word2 ^ 0xFFFFFFFF);
    this.state.word111 ^= this.state.word103;
    // word15 is updated here; its earlier uses as an OR mask saw the incoming value. word103 =
    // word138 ^ word15 uses word138 = word7 ^ word39 from the word7 block.
    this.state.word15 ^= this.state.word111;
    this.state.word111 = (this.state.word15 & (this.state.word39 ^ 0xFFFFFFFF));
    this.state.word103 = (this.state.word138 ^ this.state.word15);
    this.state.word92 &= this.state.word24;
    this.state.word93 = (this.state.word24 & (this.state.word93 ^ 0xFFFFFFFF));
    this.state.word93 ^= this.state.word90;
    this.state.word106 ^= this.state.word93;
    this.state.word19 ^= this.state.word106;
    this.state.word151 = (this.state.word24 & (this.state.word151 ^ 0xFFFFFFFF));
    this.state.word151 ^= this.state.word150;
    this.state.word13 ^= this.state.word151;
    // word37 is updated, and the following lines derive from it with word29, word21 and word53.
    // Several coincide: word151, word90 and word125 all hold word21 | word37, and word1 = word37 |
    // (word29 & ~word37) equals word37 | word29, the same as word27.
    this.state.word37 ^= this.state.word13;
    this.state.word13 = (this.state.word29 ^ this.state.word37);
    this.state.word151 = (this.state.word21 | this.state.word37);
    this.state.word150 = (this.state.word37 & (this.state.word21 ^ 0xFFFFFFFF));
    this.state.word106 = (this.state.word29 & this.state.word37);
    this.state.word93 = (this.state.word53 & this.state.word106);
    this.state.word90 = (this.state.word21 | this.state.word37);
    this.state.word78 = (this.state.word37 & (this.state.word29 ^ 0xFFFFFFFF));
    this.state.word143 = (this.state.word37 & (this.state.word78 ^ 0xFFFFFFFF));
    this.state.word80 = (this.state.word53 & this.state.word37);
    this.state.word125 = (this.state.word21 | this.state.word37);
    this.state.word27 = (this.state.word29 | this.state.word37);
    this.state.word64 = (this.state.word29 & (this.state.word37 ^ 0xFFFFFFFF));
    this.state.word1 = (this.state.word37 | this.state.word64);
    // word85 is built from its incoming value cleared by word3, masked by word154, combined with
    // word79, widened by word129 and XORed with word82, then updates word44.
    this.state.word85 = (this.state.word3 & (this.state.word85 ^ 0xFFFFFFFF));
    this.state.word85 &= this.state.word154;
    this.state.word85 ^= this.state.word79;
    this.state.word85 |= this.state.word129;
    this.state.word85 ^= this.state.word82;
    this.state.word44 ^= this.state.word85;
    // word117 is inverted under word44, XORed with word94 (the word95 term from the word36 block)
    // and with word3; word94 is then reused as word117 | word11.
    this.state.word117 = (this.state.word44 & (this.state.word117 ^ 0xFFFFFFFF));
    this.state.word117 ^= this.state.word94;
    this.state.word117 ^= this.state.word3;
    this.state.word94 = (this.state.word117 | this.state.word11);
    // word161, word94, word117, word11, word134 and word112 form the next block; many lines
    // compute products of word161 with word94 or word117 and invert them under word134 or word112,
    // with word99, word59 and word160 reused as scratch several times.
    this.state.word85 = (this.state.word161 & (this.state.word94 ^ 0xFFFFFFFF));
    this.state.word82 = (this.state.word94 & (this.state.word134 ^ 0xFFFFFFFF));
    this.state.word79 = (this.state.word94 ^ this.state.word161);
    this.state.word79 &= this.state.word134;
    this.state.word59 = (this.state.word161 & this.state.word94);
    this.state.word59 = (this.state.word134 & (this.state.word59 ^ 0xFFFFFFFF));
    this.state.word59 ^= this.state.word161;
    this.state.word160 = (this.state.word94 & (this.state.word11 ^ 0xFFFFFFFF));
    this.state.word91 = (this.state.word161 & (this.state.word160 ^ 0xFFFFFFFF));
    this.state.word91 ^= this.state.word117;
    this.state.word91 &= this.state.word134;
    this.state.word99 = (this.state.word161 & (this.state.word160 ^ 0xFFFFFFFF));
    this.state.word85 ^= this.state.word160;
    this.state.word85 = (this.state.word134 & (this.state.word85 ^ 0xFFFFFFFF));
    this.state.word160 = (this.state.word161 & (this.state.word94 ^ 0xFFFFFFFF));
    this.state.word130 = (this.state.word161 & this.state.word117);
    this.state.word130 ^= this.state.word94;
    this.state.word94 = (this.state.word11 & (this.state.word117 ^ 0xFFFFFFFF));
    this.state.word49 = (this.state.word161 & (this.state.word117 ^ 0xFFFFFFFF));
    this.state.word49 ^= this.state.word11;
    this.state.word49 = (this.state.word134 & (this.state.word49 ^ 0xFFFFFFFF));
    this.state.word142 = (this.state.word117 & this.state.word134);
    // word117 & word11 gives word159 = word11 & ~word153, which equals word11 & ~word117: with
    // word11 = 0b1100 and word117 = 0b1010, word153 = 0b1000 and word159 = 0b0100.
    this.state.word153 = (this.state.word117 & this.state.word11);
    this.state.word107 = (this.state.word161 & this.state.word153);
    this.state.word107 = (this.state.word134 & (this.state.word107 ^ 0xFFFFFFFF));
    this.state.word159 = (this.state.word11 & (this.state.word153 ^ 0xFFFFFFFF));
    this.state.word76 = (this.state.word134 & (this.state.word159 ^ 0xFFFFFFFF));
    this.state.word76 ^= this.state.word130;
    this.state.word76 = (this.state.word112 & (this.state.word76 ^ 0xFFFFFFFF));
    this.state.word160 ^= this.state.word159;
    this.state.word160 |= this.state.word134;
    this.state.word160 ^= this.state.word161;
    this.state.word76 ^= this.state.word160;
    this.state.word160 = (this.state.word161 ^ this.state.word153);
    this.state.word159 = (this.state.word160 & this.state.word134);
    this.state.word159 ^= this.state.word11;
    this.state.word159 &= this.state.word112;
    this.state.word82 ^= this.state.word160;
    this.state.word99 ^= this.state.word153;
    this.state.word163 ^= this.state.word99;
    this.state.word99 = (this.state.word161 & (this.state.word117 ^ 0xFFFFFFFF));
    this.state.word79 ^= this.state.word99;
    this.state.word79 = (this.state.word112 & (this.state.word79 ^ 0xFFFFFFFF));
    this.state.word79 ^= this.state.word59;
    this.state.word59 = (this.state.word161 & this.state.word117);
    this.state.word59 &= this.state.word134;
    this.state.word159 ^= this.state.word59;
    this.state.word59 = (this.state.word112 & (this.state.word59 ^ 0xFFFFFFFF));
    this.state.word99 = (this.state.word117 & (this.state.word11 ^ 0xFFFFFFFF));
    this.state.word49 ^= this.state.word99;
    this.state.word49 &= this.state.word112;
    this.state.word49 ^= this.state.word163;
    this.state.word99 = (this.state.word161 & this.state.word99);
    this.state.word99 ^= this.state.word153;
    this.state.word163 = (this.state.word134 | this.state.word99);
    this.state.word163 = (this.state.word112 & (this.state.word163 ^ 0xFFFFFFFF));
    this.state.word163 ^= this.state.word82;
    this.state.word142 ^= this.state.word99;
    this.state.word142 = (this.state.word112 & (this.state.word142 ^ 0xFFFFFFFF));
    // word117 ^ word11 completes word77 (word161 & word11 from earlier) and reaches word59;
    // word161 & word99 and word161 & ~word99 then lead into word91 and word85.
    this.state.word99 = (this.state.word117 ^ this.state.word11);
    this.state.word77 ^= this.state.word99;
    this.state.word107 ^= this.state.word77;
    this.state.word59 ^= this.state.word107;
    this.state.word107 = (this.state.word161 & this.state.word99);
    this.state.word107 ^= this.state.word153;
    this.state.word91 ^= this.state.word107;
    this.state.word91 ^= this.state.word112;
    this.state.word99 = (this.state.word161 & (this.state.word99 ^ 0xFFFFFFFF));
    this.state.word99 ^= this.state.word94;
    this.state.word85 ^= this.state.word99;
    this.state.word142 ^= this.state.word85;
    // word100 is narrowed by word44 and XORed with word114 to update word5; word5, word33 and
    // word51 then drive the block below.
    this.state.word100 &= this.state.word44;
    this.state.word100 ^= this.state.word114;
    this.state.word5 ^= this.state.word100;
    this.state.word100 = (this.state.word5 & (this.state.word33 ^ 0xFFFFFFFF));
    this.state.word114 = (this.state.word33 | this.state.word5);
    // word85 = word5 ^ word51, and word94 = (word33 | word85) ^ word85 equals word33 & ~word85:
    // with word33 = 0b1100 and word85 = 0b1010, 0b1110 ^ 0b1010 = 0b0100. word99 keeps the
    // unreduced OR and later takes word162.
    this.state.word85 = (this.state.word5 ^ this.state.word51);
    this.state.word99 = (this.state.word33 | this.state.word85);
    this.state.word94 = (this.state.word33 | this.state.word85);
    this.state.word94 ^= this.state.word85;
    this.state.word107 = (this.state.word85 ^ this.state.word33);
    this.state.word100 ^= this.state.word85;
    this.state.word85 = (this.state.word51 & (this.state.word5 ^ 0xFFFFFFFF));
    this.state.word153 = (this.state.word85 & (this.state.word33 ^ 0xFFFFFFFF));
    this.state.word153 ^= this.state.word85;
    this.state.word77 = (this.state.word5 & (this.state.word51 ^ 0xFFFFFFFF));
    this.state.word82 = (this.state.word77 & (this.state.word33 ^ 0xFFFFFFFF));
    // word51 & ~(word5 & word51) equals word51 & ~word5: with word5 = 0b1100 and word51 = 0b1010,
    // word160 = 0b1000 and word130 = 0b0010. It is widened by word33 three times, each copy XORed
    // with a different word.
    this.state.word160 = (this.state.word5 & this.state.word51);
    this.state.word130 = (this.state.word51 & (this.state.word160 ^ 0xFFFFFFFF));
    this.state.word145 = (this.state.word33 | this.state.word130);
    this.state.word145 ^= this.state.word160;
    this.state.word156 = (this.state.word33 | this.state.word130);
    this.state.word156 ^= this.state.word130;
    this.state.word58 = (this.state.word33 | this.state.word130);
    this.state.word58 ^= this.state.word5;
    this.state.word101 = (this.state.word160 ^ this.state.word33);
    this.state.word167 = (this.state.word160 & (this.state.word33 ^ 0xFFFFFFFF));
    // word162 = word51 | word5 is reused as scratch; word169 (word33 | word51) takes it, and
    // word158 = word162 & ~word51 reduces to word5 & ~word51.
    this.state.word162 = (this.state.word51 | this.state.word5);
    this.state.word28 = (this.state.word162 & (this.state.word33 ^ 0xFFFFFFFF));
    this.state.word28 ^= this.state.word130;
    this.state.word130 = (this.state.word33 | this.state.word162);
    this.state.word130 ^= this.state.word162;
    this.state.word72 = (this.state.word162 & (this.state.word33 ^ 0xFFFFFFFF));
    this.state.word72 ^= this.state.word160;
    this.state.word169 ^= this.state.word162;
    this.state.word158 = (this.state.word162 & (this.state.word51 ^ 0xFFFFFFFF));
    this.state.word123 = (this.state.word33 | this.state.word158);
    this.state.word123 ^= this.state.word51;
    this.state.word158 = (this.state.word33 | this.state.word158);
    this.state.word158 ^= this.state.word77;
    this.state.word99 ^= this.state.word162;
    this.state.word77 = (this.state.word5 & (this.state.word33 ^ 0xFFFFFFFF));
    this.state.word77 ^= this.state.word162;
    this.state.word162 = (this.state.word5 & (this.state.word33 ^ 0xFFFFFFFF));
    this.state.word162 ^= this.state.word85;
    // word157 is narrowed by word44 and XORed with word148 to update word23 a second time, after
    // all of its uses as a selector above.
    this.state.word157 &= this.state.word44;
    this.state.word157 ^= this.state.word148;
    this.state.word23 ^= this.state.word157;
    // word81 is inverted under word44 and XORed with word88 to update word115, which was last read
    // with its incoming value at the top of transform.
    this.state.word81 = (this.state.word44 & (this.state.word81 ^ 0xFFFFFFFF));
    this.state.word81 ^= this.state.word88;
    this.state.word115 ^= this.state.word81;
    // From word115 and word134: word88 = word115 & ~(word115 & ~word134) equals word115 & word134,
    // the same as word157, and word85 = (word134 & ~word115) | word115 equals word134 | word115,
    // the same as word70.
    this.state.word81 = (this.state.word115 & (this.state.word134 ^ 0xFFFFFFFF));
    this.state.word88 = (this.state.word115 & (this.state.word81 ^ 0xFFFFFFFF));
    this.state.word157 = (this.state.word115 & this.state.word134);
    this.state.word148 = (this.state.word134 & (this.state.word115 ^ 0xFFFFFFFF));
    this.state.word85 = (this.state.word148 | this.state.word115);
    this.state.word70 = (this.state.word134 | this.state.word115);
    this.state.word139 = (this.state.word89 & this.state.word115);
    // word96 is written for the first time here, after its incoming value was used throughout the
    // word3 block; the chain built from word133, word41, word98, word57 and word68 updates word0.
    this.state.word96 = (this.state.word3 & (this.state.word96 ^ 0xFFFFFFFF));
    this.state.word96 ^= this.state.word133;
    this.state.word96 = (this.state.word41 & (this.state.word96 ^ 0xFFFFFFFF));
    this.state.word96 ^= this.state.word98;
    this.state.word96 &= this.state.word57;
    this.state.word96 ^= this.state.word68;
    this.state.word0 ^= this.state.word96;
    // word0 now widens or clears the terms prepared in the word38 block (word71, word66, word128,
    // word43); word128 is also masked by word62 before updating word121.
    this.state.word71 |= this.state.word0;
    this.state.word71 ^= this.state.word67;
    this.state.word66 |= this.state.word0;
    this.state.word66 ^= this.state.word147;
    this.state.word128 &= (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word128 ^= this.state.word152;
    this.state.word128 &= this.state.word62;
    this.state.word43 |= this.state.word0;
    this.state.word43 ^= this.state.word165;
    this.state.word128 ^= this.state.word43;
    this.state.word121 ^= this.state.word128;
    // word0 & ~word32 makes word32 | word128 equal to word32 | word0; the AND with word16 and XOR
    // with word0 give word43, which enters word102 under word24.
    this.state.word128 = (this.state.word0 & (this.state.word32 ^ 0xFFFFFFFF));
    this.state.word43 = (this.state.word32 | this.state.word128);
    this.state.word43 = (this.state.word16 & this.state.word43);
    this.state.word43 ^= this.state.word0;
    this.state.word102 ^= this.state.word43;
    this.state.word102 = (this.state.word24 & this.state.word102);
    this.state.word165 = (this.state.word16 & this.state.word128);
    this.state.word152 = (this.state.word8 & (this.state.word128 ^ 0xFFFFFFFF));
    this.state.word147 = (this.state.word16 & this.state.word128);
    this.state.word147 ^= this.state.word128;
    this.state.word118 &= (this.state.word0 ^ 0xFFFFFFFF);
    this.state.word118 ^= this.state.word164;
    this.state.word118 = (this.state.word62 & (this.state.word118 ^ 0xFFFFFFFF));
    // word0 | word32 is folded into word144 before it is XORed with word16 in place, and word128
    // becomes word16 & ~word164 for word166.
    this.state.word164 = (this.state.word0 | this.state.word32);
    this.state.word128 = (this.state.word16 & (this.state.word164 ^ 0xFFFFFFFF));
    this.state.word166 ^= this.state.word128;
    this.state.word92 ^= this.state.word166;
    this.state.word92 = (this.state.word62 & (this.state.word92 ^ 0xFFFFFFFF));
    this.state.word144 ^= this.state.word164;
    this.state.word144 = (this.state.word8 & (this.state.word144 ^ 0xFFFFFFFF));
    this.state.word164 ^= this.state.word16;
    this.state.word164 = (this.state.word8 & (this.state.word164 ^ 0xFFFFFFFF));
    // word32 & ~word0 makes word67 = word32 & ~word166, which equals word32 & word0: with word32 =
    // 0b1100 and word0 = 0b1010, word166 = 0b0100 and word67 = 0b1000.
    this.state.word166 = (this.state.word32 & (this.state.word0 ^ 0xFFFFFFFF));
    this.state.word67 = (this.state.word32 & (this.state.word166 ^ 0xFFFFFFFF));
    this.state.word86 ^= this.state.word67;
    this.state.word96 = (this.state.word16 & this.state.word166);
    // word166 XOR word16 feeds word68 (cleared by word8 and inverted under word24) and word152,
    // and is itself cleared by word8, XORed with word128 and kept within word24.
    this.state.word166 ^= this.state.word16;
    this.state.word68 = (this.state.word166 & (this.state.word8 ^ 0xFFFFFFFF));
    this.state.word68 = (this.state.word24 & (this.state.word68 ^ 0xFFFFFFFF));
    this.state.word152 ^= this.state.word166;
    this.state.word166 &= (this.state.word8 ^ 0xFFFFFFFF);
    this.state.word166 ^= this.state.word128;
    this.state.word166 &= this.state.word24;
    // word57 is replaced only here, after its incoming value was used in the word3 block and in
    // word161; (word16 & word0) ^ word0 equals word0 & ~word16.
    this.state.word57 = (this.state.word16 & this.state.word0);
    this.state.word57 ^= this.state.word0;
    // word133 is rebuilt from word0 ^ word32 ^ word16, masked by word8 and XORed with word43, the
    // value computed from word0, word32 and word16 just above.
    this.state.word98 = (this.state.word0 ^ this.state.word32);
    this.state.word133 = (this.state.word98 ^ this.state.word16);
    this.state.word133 &= this.state.word8;
    this.state.word133 ^= this.state.word43;
  }
}
