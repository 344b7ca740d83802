/*
 * Builds real Tink keysets and keys to check two pieces of this package. PrefixMapBuilder takes a
 * keyset and a lookup that makes one primitive per entry, and returns a holder that groups the
 * enabled keys' primitives by output prefix and keeps the primary. KeyTemplateConstants provides
 * the AES-CMAC entries and key type info, whose primitives must produce the same tag whether built
 * from a key object, a chunked computation or a serialized proto key. Configs are registered at
 * the start of each test because each test must run on its own.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.ChunkedMacComputation;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.MacConfig;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

// Tink pieces: the keyset wrapper grouping primitives by output prefix, and the AES-CMAC
// registration constants.
public class TinkPiecesTest {
    @Test
    public void keysetWrapperGroupsEnabledKeysByOutputPrefix() throws Exception {
        // Both families are registered so the MAC and AEAD parameters used below can generate
        // keys.
        MacConfig.register();
        AeadConfig.register();
        // NO_PREFIX gives this key an empty output prefix, so its tags carry no key id.
        HmacParameters raw = HmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
                .setHashType(HmacParameters.HashType.SHA256).setVariant(HmacParameters.Variant.NO_PREFIX).build();
        // Three keys: a prefixed primary, a raw secondary and a disabled one that must be left out
        // of the map.
        KeysetHandle keyset = KeysetHandle.newBuilder()
                .addEntry(KeysetHandle.generateEntryFromParameters(PredefinedMacParameters.HMAC_SHA256_128BITTAG).withRandomId().makePrimary())
                .addEntry(KeysetHandle.generateEntryFromParameters(raw).withRandomId())
                .addEntry(KeysetHandle.generateEntryFromParameters(PredefinedMacParameters.HMAC_SHA256_256BITTAG).withRandomId().setStatus(KeyStatus.DISABLED))
                .build();
        Map<Integer, PrimitiveHolder> primitives = new HashMap<>();
        // computeIfAbsent makes one holder per key id and reuses it, so the map's entries can be
        // compared by identity.
        PrimitiveLookup lookup = entry -> primitives.computeIfAbsent(entry.getId(), id -> new PrimitiveHolder(null, null));
        PrimitiveHolder wrapped = (PrimitiveHolder) PrefixMapBuilder.INSTANCE.build(keyset, lookup);

        int primaryId = keyset.getPrimary().getId();
        // A TINK-style prefix is the byte 0x01 followed by the key id as four big-endian bytes,
        // which is ByteBuffer's default order: five bytes in all.
        byte[] tinkPrefix = ByteBuffer.allocate(5).put((byte) 1).putInt(primaryId).array();
        // Only two prefixes are present because the disabled key is skipped.
        assertEquals(2, wrapped.prefixMap.size());
        assertEquals(Collections.singletonList(primitives.get(primaryId)), wrapped.prefixMap.get(Bytes.copyFrom(tinkPrefix)));
        // The raw key is filed under the empty prefix.
        assertEquals(Collections.singletonList(primitives.get(keyset.getAt(1).getId())), wrapped.prefixMap.get(Bytes.copyFrom(new byte[0])));
        assertTrue(wrapped.primary == primitives.get(primaryId));
        // The lookup ran only for the two enabled keys.
        assertEquals(2, primitives.size());

        // A key that has no MAC output prefix is refused, naming its class.
        KeysetHandle aead = KeysetHandle.newBuilder()
                .addEntry(KeysetHandle.generateEntryFromParameters(PredefinedAeadParameters.AES128_GCM).withRandomId().makePrimary()).build();
        try {
            // An AES-GCM key has no MAC output prefix, so building must fail before returning a
            // holder.
            PrefixMapBuilder.INSTANCE.build(aead, lookup);
            fail();
        } catch (GeneralSecurityException expected) {
            assertTrue(expected.getMessage().startsWith("Cannot get output prefix for key of class com.google.crypto.tink.aead.AesGcmKey with parameters "));
        }
    }

    @Test
    public void aesCmacConstructorsAndKeyManagerMakeTheSameMac() throws Exception {
        MacConfig.register();
        // Key bytes 0..31 make a fixed 32-byte AES key, so the three MAC paths below can be
        // compared on the same key.
        byte[] keyBytes = new byte[32];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = (byte) i;
        }
        // NO_PREFIX keeps the tag bare, so it is exactly the 16 bytes set as the tag size.
        AesCmacKey key = AesCmacKey.builder()
                .setParameters(AesCmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
                        .setVariant(AesCmacParameters.Variant.NO_PREFIX).build())
                .setAesKeyBytes(SecretBytes.copyFrom(keyBytes, com.google.crypto.tink.InsecureSecretKeyAccess.get())).build();
        byte[] data = "recording.amr".getBytes(StandardCharsets.UTF_8);

        Mac mac = (Mac) KeyTemplateConstants.secondaryKeyEntry.constructPrimitive(key);
        byte[] tag = mac.computeMac(data);
        assertEquals(16, tag.length);
        // verifyMac returns nothing when the tag matches and throws GeneralSecurityException
        // otherwise.
        mac.verifyMac(tag, data);
        try {
            // A one-letter change in the data must fail verification.
            mac.verifyMac(tag, "recording.amx".getBytes(StandardCharsets.UTF_8));
            fail();
        } catch (GeneralSecurityException expected) {
        }
        ChunkedMacComputation chunks = ((ChunkedMac) KeyTemplateConstants.primaryKeyEntry.constructPrimitive(key)).createComputation();
        // The data is fed in two pieces split at byte 9 ("recording" and ".amr"); the chunked tag
        // must equal the one-shot tag.
        chunks.update(ByteBuffer.wrap(data, 0, 9));
        chunks.update(ByteBuffer.wrap(data, 9, data.length - 9));
        assertArrayEquals(tag, chunks.computeMac());

        // The proto key holds the same bytes and tag size, so the key manager must produce the
        // same tag.
        com.google.crypto.tink.proto.AesCmacKey proto = com.google.crypto.tink.proto.AesCmacKey.newBuilder()
                .setKeyValue(ByteString.copyFrom(keyBytes)).setParams(AesCmacParams.newBuilder().setTagSize(16)).build();
        // getPrimitive parses the serialized proto key before building the MAC.
        Mac fromManager = (Mac) KeyTemplateConstants.aesCmacKeyTypeInfo.getPrimitive(proto.toByteString());
        assertArrayEquals(tag, fromManager.computeMac(data));
        assertTrue(KeyTemplateConstants.aesCmacKeyTypeInfo.doesSupport("type.googleapis.com/google.crypto.tink.AesCmacKey"));
    }
}
