/*
 * Decodes the data segments of a QR code symbol into text. Each static method reads a given number
 * of characters from a BitSource in one encoding mode (numeric, alphanumeric, byte or Hanzi),
 * appends them to a StringBuilder, and throws FormatException when the stream runs short or a
 * value is out of range. Numeric and alphanumeric values both map through ALPHANUMERIC_CHARS,
 * whose first ten entries are the digits. Byte mode picks a charset from an ECI, a decode hint, a
 * UTF-16 byte-order mark or statistics over the bytes, and also records the raw bytes in the
 * caller's list.
 */
package app.qrcode;

import X3.BitSource;
import X3.CharacterSetECI;
import X3.StringUtils;

import R3.DecodeHintType;
import R3.FormatException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;

public abstract class DecodedBitStreamParser {
    /**
     * The index equals the value in the 45-symbol alphanumeric mode, so 0 to 9 are digits, 10 is
     * 'A' and 44 is ':'.
     */
    public static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    public static void decodeAlphanumericSegment(BitSource bits, StringBuilder sb, int count, boolean fnc1Mode) throws FormatException {
        // Remembered so the FNC1 rewrite below only touches characters this call appended.
        int start = sb.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw FormatException.getFormatInstance();
            }
            // Each pair is packed as first*45+second in 11 bits, so 1000 gives 22 ('M') and 10
            // ('A'); values above 2024 produce an index past 44 and throw.
            int value = bits.readBits(11);
            sb.append(toAlphanumericChar(value / 45));
            sb.append(toAlphanumericChar(value % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6) {
                throw FormatException.getFormatInstance();
            }
            sb.append(toAlphanumericChar(bits.readBits(6)));
        }
        if (fnc1Mode) {
            // "%%" becomes a literal '%', a single '%' becomes the GS separator.
            for (int index = start; index < sb.length(); index++) {
                if (sb.charAt(index) == '%') {
                    if (index < sb.length() - 1) {
                        int next = index + 1;
                        if (sb.charAt(next) == '%') {
                            // Dropping the second '%' and continuing lets the loop step past the
                            // kept one, so "A%%B" becomes "A%B" while "A%B" becomes "A", GS, "B".
                            sb.deleteCharAt(next);
                            continue;
                        }
                    }
                    sb.setCharAt(index, (char) 29);
                }
            }
        }
    }

    public static void decodeByteSegment(BitSource bits, StringBuilder sb, int count, CharacterSetECI characterSetEci, ArrayList byteSegments, EnumMap hints) throws FormatException {
        // Each byte needs 8 bits, so 3 bytes with only 20 bits left fail before anything is read.
        if (count * 8 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] readBytes = new byte[count];
        for (int index = 0; index < count; index++) {
            readBytes[index] = (byte) bits.readBits(8);
        }
        Charset forName;
        // An explicit ECI takes precedence, then a CHARACTER_SET hint, then a UTF-16 byte-order
        // mark (0xFE 0xFF or 0xFF 0xFE); only without these are the bytes examined.
        if (characterSetEci != null) {
            forName = Charset.forName(characterSetEci.name());
        } else if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            forName = Charset.forName(hints.get(DecodeHintType.CHARACTER_SET).toString());
        } else if (count > 2 && (readBytes[0] == -2 && readBytes[1] == -1 || readBytes[0] == -1 && readBytes[1] == -2)) {
            forName = StandardCharsets.UTF_16;
        } else {
            // Guess the encoding from the byte statistics.
            boolean hasUtf8Bom = count > 3 && readBytes[0] == -17 && readBytes[1] == -69 && readBytes[2] == -65;
            boolean canBeIso88591 = true;
            boolean canBeShiftJis = true;
            boolean canBeUtf8 = true;
            int sjisMaxKatakanaWordLength = 0;
            int sjisMaxDoubleBytesWordLength = 0;
            int sjisKatakanaChars = 0;
            int utf8BytesLeft = 0;
            int sjisBytesLeft = 0;
            int utf2BytesChars = 0;
            int utf3BytesChars = 0;
            int utf4BytesChars = 0;
            int isoHighOther = 0;
            int sjisCurDoubleBytesWordLength = 0;
            int sjisCurKatakanaWordLength = 0;
            for (int index = 0; index < count && (canBeIso88591 || canBeShiftJis || canBeUtf8); index++) {
                byte b = readBytes[index];
                int value = b & 0xff;
                if (canBeUtf8) {
                    // Inside a multibyte sequence, any byte with the high bit set counts as a
                    // continuation, and a byte without it rules UTF-8 out.
                    if (utf8BytesLeft > 0) {
                        if ((b & 0x80) != 0) {
                            utf8BytesLeft--;
                        } else {
                            canBeUtf8 = false;
                        }
                    } else if ((b & 0x80) != 0) {
                        // The leading 1 bits of a lead byte set how many continuation bytes
                        // follow: 110xxxxx needs one, 1110xxxx two and 11110xxx three, while
                        // 11111xxx or a stray 10xxxxxx rules UTF-8 out.
                        if ((b & 0x40) != 0) {
                            utf8BytesLeft++;
                            if ((b & 0x20) == 0) {
                                utf2BytesChars++;
                            } else {
                                utf8BytesLeft++;
                                if ((b & 0x10) == 0) {
                                    utf3BytesChars++;
                                } else {
                                    utf8BytesLeft++;
                                    if ((b & 8) == 0) {
                                        utf4BytesChars++;
                                    } else {
                                        canBeUtf8 = false;
                                    }
                                }
                            }
                        } else {
                            canBeUtf8 = false;
                        }
                    }
                }
                if (canBeIso88591) {
                    // Bytes 128 to 159 are C1 control codes and rule ISO-8859-1 out; bytes 160 to
                    // 191, 215 and 247 are tallied for the final choice.
                    if (value > 127 && value < 160) {
                        canBeIso88591 = false;
                    } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                        isoHighOther++;
                    }
                }
                if (canBeShiftJis) {
                    // A Shift_JIS trail byte must lie in 64 to 252 and must not be 127.
                    if (sjisBytesLeft > 0) {
                        if (value < 64 || value == 127 || value > 252) {
                            canBeShiftJis = false;
                        } else {
                            sjisBytesLeft--;
                        }
                    } else if (value == 128 || value == 160 || value > 239) {
                        canBeShiftJis = false;
                    } else if (value > 160 && value < 224) {
                        sjisKatakanaChars++;
                        // Runs of consecutive katakana and of consecutive two-byte characters are
                        // measured separately, and each run resets when the other kind or an ASCII
                        // byte appears.
                        sjisCurKatakanaWordLength++;
                        if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                            sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                        }
                        sjisCurDoubleBytesWordLength = 0;
                    } else if (value > 127) {
                        sjisBytesLeft++;
                        sjisCurDoubleBytesWordLength++;
                        if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                            sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                        }
                        sjisCurKatakanaWordLength = 0;
                    } else {
                        sjisCurDoubleBytesWordLength = 0;
                        sjisCurKatakanaWordLength = 0;
                    }
                }
            }
            // A sequence cut off by the end of the data rules the encoding out, for UTF-8 here and
            // for Shift_JIS below.
            if (canBeUtf8 && utf8BytesLeft > 0) {
                canBeUtf8 = false;
            }
            if (canBeShiftJis && sjisBytesLeft > 0) {
                canBeShiftJis = false;
            }
            // UTF-8 wins only if it stayed valid and either has the byte-order mark or holds at
            // least one multibyte character, so pure ASCII falls through.
            if (canBeUtf8 && (hasUtf8Bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
                forName = StandardCharsets.UTF_8;
            } else {
                forName = StringUtils.SHIFT_JIS_CHARSET;
                // Shift_JIS is kept when it is still valid and either ASSUME_SHIFT_JIS is set or a
                // run of three or more katakana or two-byte characters was seen.
                if (!canBeShiftJis || !StringUtils.ASSUME_SHIFT_JIS && sjisMaxKatakanaWordLength < 3 && sjisMaxDoubleBytesWordLength < 3) {
                    if (canBeIso88591 && canBeShiftJis) {
                        // With both still possible, ISO-8859-1 is chosen unless there was exactly
                        // one two-character katakana run and no other katakana, or the tallied
                        // high bytes reach a tenth of the data: with count 20, an isoHighOther of
                        // 1 picks ISO-8859-1 and 2 keeps Shift_JIS.
                        if ((sjisMaxKatakanaWordLength != 2 || sjisKatakanaChars != 2) && isoHighOther * 10 < count) {
                            forName = StandardCharsets.ISO_8859_1;
                        }
                    } else if (canBeIso88591) {
                        forName = StandardCharsets.ISO_8859_1;
                    } else if (!canBeShiftJis) {
                        forName = canBeUtf8 ? StandardCharsets.UTF_8 : StringUtils.PLATFORM_DEFAULT_ENCODING;
                    }
                }
            }
        }
        sb.append(new String(readBytes, forName));
        byteSegments.add(readBytes);
    }

    public static void decodeHanziSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        // Hanzi mode cannot be decoded when GB2312_CHARSET is null.
        if (StringUtils.GB2312_CHARSET == null) {
            throw FormatException.getFormatInstance();
        }
        if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        // Each 13-bit value expands to a two-byte GB2312 code.
        byte[] buffer = new byte[count * 2];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            // The value splits as high*96+low, then codes below 0x0A00 are offset by 0xA1A1 and
            // the rest by 0xA6A1; for 100, high 1 and low 4 give 0x0104, plus 0xA1A1 is 0xA2A5,
            // giving bytes 0xA2 0xA5.
            int high = (twoBytes / 96) << 8;
            int assembled = (twoBytes % 96) | high;
            if (assembled < 2560) {
                assembled += 41377;
            } else {
                assembled += 42657;
            }
            buffer[offset] = (byte) (assembled >> 8);
            buffer[offset + 1] = (byte) assembled;
            offset += 2;
            count--;
        }
        result.append(new String(buffer, StringUtils.GB2312_CHARSET));
    }

    public static void decodeNumericSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        // Three digits fit in 10 bits, two in 7 and one in 4, and values of 1000, 100 or 10 and
        // above are rejected; 456 read from 10 bits appends "456".
        while (count >= 3) {
            if (bits.available() < 10) {
                throw FormatException.getFormatInstance();
            }
            int threeDigits = bits.readBits(10);
            if (threeDigits >= 1000) {
                throw FormatException.getFormatInstance();
            }
            // toAlphanumericChar doubles as a digit lookup because the table starts with 0 to 9.
            result.append(toAlphanumericChar(threeDigits / 100));
            result.append(toAlphanumericChar((threeDigits / 10) % 10));
            result.append(toAlphanumericChar(threeDigits % 10));
            count -= 3;
        }
        if (count == 2) {
            if (bits.available() < 7) {
                throw FormatException.getFormatInstance();
            }
            int twoDigits = bits.readBits(7);
            if (twoDigits >= 100) {
                throw FormatException.getFormatInstance();
            }
            result.append(toAlphanumericChar(twoDigits / 10));
            result.append(toAlphanumericChar(twoDigits % 10));
            return;
        }
        if (count == 1) {
            if (bits.available() < 4) {
                throw FormatException.getFormatInstance();
            }
            int digit = bits.readBits(4);
            if (digit >= 10) {
                throw FormatException.getFormatInstance();
            }
            result.append(toAlphanumericChar(digit));
        }
    }

    public static char toAlphanumericChar(int value) throws FormatException {
        char[] cArr = ALPHANUMERIC_CHARS;
        // An index past the 45-entry table is reported as a malformed symbol rather than as an
        // array error.
        if (value >= cArr.length) {
            throw FormatException.getFormatInstance();
        }
        return cArr[value];
    }
}
