package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Streaming XML reader that reports start tags, end tags and character data to a TagHandler, plus
 * a byte buffer that grows as bytes are written to it.
 */
public class XmlParser {
    private byte[] buffer;
    
    private int count;
    
    public XmlParser() {
        this(16 * 1024);
    }

    /**
     * Starts with a 16 KiB buffer and an empty count; write() doubles the buffer when it fills.
     */
    public XmlParser(int size) {
        buffer = new byte[16 * 1024]; // 16K
        count = 0;
    }

    /**
     * Reads in 1024-char blocks and calls onTag for each start tag, onText with the name for each
     * end tag, and onCharacters for text and CDATA. A self-closing tag gives onTag then onText.
     * Returns at end of stream, on an IOException, or when the depth is zero after an element
     * closes, leaving the rest of the reader unread.
     */
    public static void parse(TagHandler handler, Reader reader) {
        // States are only compared for equality, so their order and the gap at 10 carry no
        // meaning.
        final int XML_STATE_TEXT = 0;
        final int XML_STATE_QUOTED_VALUE = 1;
        final int XML_STATE_PARAM_NAME = 2;
        final int XML_STATE_START_TAG = 3;
        final int XML_STATE_END_TAG = 4;
        final int XML_STATE_ATTRIBUTES = 7;
        final int XML_STATE_TAG_OPEN = 5;
        final int XML_STATE_ENTITY = 6;
        final int XML_STATE_WAITING_EQUALS = 8;
        final int XML_STATE_WAITING_VALUE = 9;
        final int XML_STATE_CLOSE_TAG = 11;
        final int XML_STATE_COMMENT = 12;
        final int XML_STATE_PROCESSING_INSTRUCTION = 13;
        final int XML_STATE_WAITING_TAG = 14;
        final int XML_STATE_CDATA = 15;
        final int XML_STATE_DECLARATION = 16;
        final int XML_STATE_DOCTYPE = 17;
        // These are seven-char prefixes. The check fires on the eighth char, '[' or 'E', while the
        // buffer holds exactly seven chars.
        final char[] CDATA = "![CDATA".toCharArray();
        final char[] DOCTYPE = "!DOCTYP".toCharArray();
        // Stack of states to resume once a nested tag, entity, comment or section ends.
        int[] contextArr = new int[100];
        int contextPointer = 0;

        // Everything before the first '<' is skipped.
        int state = XML_STATE_WAITING_TAG;

        // Holds tag names, attribute names and values, and text. The array is reused after
        // onCharacters returns, so a handler must copy what it keeps.
        char[] textBuffer = new char[8192];
        int textLength = 0;
        String tagName = null;
        String paramName = null;
        char c;
        int contentStart = 0;

        StringBuilder entity = new StringBuilder(20);
        StringMap params = new StringMap();

        int cooked = 0;
        char quote = '\"';

        int contentEnd = 0;
        final int CONTENT_BLOCK_SIZE = 1024;
        char[] contentBlock = new char[CONTENT_BLOCK_SIZE];
        boolean skipLF = false;
        // nesting depth of open tags
        int ttt = 0;

        while (true) {
            try {
                // contentEnd is the count the last read returned, which may be under 1024.
                if (contentStart >= contentEnd) {
                    contentEnd = reader.read(contentBlock, 0, CONTENT_BLOCK_SIZE);
                    if (contentEnd == -1) {
                        return;
                    }
                    contentStart = 0;
                }
                c = contentBlock[contentStart++];
            } catch (IOException e) {
                return;
            }

            // CR and CR LF are read as a single LF
            if (c == 0x0A && skipLF) {
                skipLF = false;
                continue;
            }

            // Any character other than LF right after a CR only clears the flag and is handled
            // normally.
            if (skipLF) {
                skipLF = false;
            } else if (c == 0x0D) {
                c = 0x0A;
                skipLF = true;
            }

            // A character adds at most one char, except an unknown entity written back as '&',
            // name and ';', which adds entity.length() + 2. With 8192 slots and 8191 used,
            // required is 8193, so the buffer grows to 16384 first.
            int required = textLength + entity.length() + 2;
            if (required > textBuffer.length) {
                textBuffer = Arrays.copyOf(textBuffer, Math.max(textBuffer.length * 2, required));
            }
            // At most one state is pushed per character, so growing here keeps every push in
            // bounds.
            if (contextPointer >= contextArr.length) {
                contextArr = Arrays.copyOf(contextArr, contextArr.length * 2);
            }

            if (state == XML_STATE_TEXT) {
                if (c == '<') {
                    contextArr[contextPointer++] = state;
                    // Pending text is flushed before the tag, so whitespace between tags also
                    // reaches onCharacters.
                    if (textLength > 0) {
                        handler.onCharacters(textBuffer, textLength);
                        textLength = 0;
                        state = XML_STATE_TAG_OPEN;
                    } else {
                        state = XML_STATE_TAG_OPEN;
                    }
                } else if (c == '&') {
                    contextArr[contextPointer++] = state;
                    state = XML_STATE_ENTITY;
                    entity.setLength(0);
                } else {
                    textBuffer[textLength++] = c;
                }
            } else if (state == XML_STATE_QUOTED_VALUE) {
                // Only the quote that opened the value ends it; the other quote kind is kept as
                // text.
                if (c == quote) {
                    params.put(paramName, new String(textBuffer, 0, textLength));
                    textLength = 0;
                    state = XML_STATE_ATTRIBUTES;
                } else if (c == ' ' || c == 0x0D || c == 0x0A || c == 0x09) {
                    // Each tab or line break becomes one space; runs are not collapsed.
                    textBuffer[textLength++] = ' ';
                } else if (c == '&') {
                    contextArr[contextPointer++] = state;
                    state = XML_STATE_ENTITY;
                    entity.setLength(0);
                } else {
                    textBuffer[textLength++] = c;
                }
            } else if (state == XML_STATE_PARAM_NAME) {
                // A name ends at '=' or whitespace; after whitespace an '=' is still awaited.
                if (!Character.isWhitespace(c)) {
                    if (c != '=') {
                        textBuffer[textLength++] = c;
                    } else {
                        paramName = new String(textBuffer, 0, textLength);
                        textLength = 0;
                        state = XML_STATE_WAITING_VALUE;
                    }
                } else {
                    paramName = new String(textBuffer, 0, textLength);
                    textLength = 0;
                    state = XML_STATE_WAITING_EQUALS;
                }
            } else if (state == XML_STATE_START_TAG) {
                if (c == '>') {
                    if (contextPointer == 0) {
                        state = XML_STATE_WAITING_TAG;
                    } else {
                        state = contextArr[--contextPointer];
                    }
                    if (tagName == null) {
                        tagName = new String(textBuffer, 0, textLength);
                    }
                    ttt++;
                    handler.onTag(tagName, params);
                    tagName = null;
                    // params is one map reused for every tag, so a handler must copy it to keep
                    // the attributes.
                    params.clear();
                    textLength = 0;
                } else if (c == '/') {
                    // The character after '/' completes the tag, whatever it is.
                    state = XML_STATE_CLOSE_TAG;
                } else if (Character.isWhitespace(c)) {
                    tagName = new String(textBuffer, 0, textLength);
                    textLength = 0;
                    state = XML_STATE_ATTRIBUTES;
                } else if (c == ':') {
                    textLength = 0;
                } else if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.') {
                    textBuffer[textLength++] = c;
                }
            } else if (state == XML_STATE_END_TAG) {
                // End-tag names are taken verbatim up to '>', so "</ns:item>" is reported as
                // "ns:item".
                if (c == '>') {
                    if (contextPointer == 0) {
                        state = XML_STATE_WAITING_TAG;
                    } else {
                        state = contextArr[--contextPointer];
                    }
                    tagName = new String(textBuffer, 0, textLength);
                    ttt--;
                    handler.onText(tagName);
                    if (ttt == 0) {
                        return;
                    }
                    textLength = 0;
                } else {
                    textBuffer[textLength++] = c;
                }
            } else {
                // For end tags, declarations and start tags the state saved by '<' is pushed back,
                // so it is resumed when they end.
                if (state == XML_STATE_TAG_OPEN) {
                    if (contextPointer != 0) {
                        cooked = contextArr[--contextPointer];
                    } else {
                        cooked = XML_STATE_WAITING_TAG;
                    }
                    if (c == '/') {
                        contextArr[contextPointer++] = cooked;
                        state = XML_STATE_END_TAG;
                    } else if (c == '?') {
                        state = XML_STATE_PROCESSING_INSTRUCTION;
                    } else if (c == '!') {
                        contextArr[contextPointer++] = cooked;
                        tagName = null;
                        params.clear();
                        // '!' stays in the buffer so the declaration checks can match "!-",
                        // "![CDATA" and "!DOCTYP".
                        textBuffer[textLength++] = c;
                        state = XML_STATE_DECLARATION;
                    } else {
                        contextArr[contextPointer++] = cooked;
                        tagName = null;
                        params.clear();
                        textBuffer[textLength++] = c;
                        state = XML_STATE_START_TAG;
                    }
                } else if (state == XML_STATE_DECLARATION) {
                    // A '-' after "!-" completes "<!--".
                    if (c == '-' && textLength > 1 && textBuffer[textLength - 1] == '-'
                            && textBuffer[textLength - 2] == '!') {
                        state = XML_STATE_COMMENT;
                    } else if (c == '[' && textLength == 7 && matches(CDATA, textBuffer)) {
                        textLength = 0;
                        state = XML_STATE_CDATA;
                    } else if (c == 'E' && textLength == 7 && matches(DOCTYPE, textBuffer)) {
                        textLength = 0;
                        state = XML_STATE_DOCTYPE;
                    } else {
                        textBuffer[textLength++] = c;
                    }
                } else if (state == XML_STATE_COMMENT) {
                    if (c == '>' && textLength > 1 && textBuffer[textLength - 1] == '-'
                            && textBuffer[textLength - 2] == '-') {
                        if (contextPointer == 0) {
                            state = XML_STATE_WAITING_TAG;
                        } else {
                            state = contextArr[--contextPointer];
                        }
                        textLength = 0;
                    } else {
                        textBuffer[textLength++] = c;
                    }
                } else if (state == XML_STATE_DOCTYPE) {
                    // A DOCTYPE ends at a '>' that is outside its internal subset.
                    if (c == '>' && !inSubset(textBuffer, textLength)) {
                        if (contextPointer == 0) {
                            state = XML_STATE_WAITING_TAG;
                        } else {
                            state = contextArr[--contextPointer];
                        }
                        // A resumed TEXT state becomes waiting for '<'. No text is collected
                        // between a DOCTYPE and the next tag.
                        if (state == XML_STATE_TEXT) {
                            state = XML_STATE_WAITING_TAG;
                        }
                        textLength = 0;
                    } else {
                        textBuffer[textLength++] = c;
                    }
                } else if (state == XML_STATE_ENTITY) {                    
                    // The decoded character goes into textBuffer for the resumed state, text or
                    // quoted value.
                    if (c == ';') {
                        if (contextPointer == 0) {
                            state = XML_STATE_WAITING_TAG;
                        } else {
                            state = contextArr[--contextPointer];
                        }
                        String eStr = entity.toString();
                        entity.setLength(0);
                        if (eStr.equals("lt")) {
                            textBuffer[textLength++] = '<';
                        } else if (eStr.equals("gt")) {
                            textBuffer[textLength++] = '>';
                        } else if (eStr.equals("amp")) {
                            textBuffer[textLength++] = '&';
                        } else if (eStr.equals("quot")) {
                            textBuffer[textLength++] = '\"';
                        } else if (eStr.equals("apos")) {
                            textBuffer[textLength++] = '\'';
                        } else if (eStr.startsWith("#x")) {
                            // "&#x41;" and "&#65;" both give 'A'. The cast keeps only the low 16
                            // bits. A malformed number throws NumberFormatException out of parse.
                            textBuffer[textLength++] = (char) Integer.parseInt(eStr.substring(2), 16);
                        } else if (eStr.startsWith("#")) {
                            textBuffer[textLength++] = (char) Integer.parseInt(eStr.substring(1));
                        } else {
                            // Unknown names such as "&nbsp;" are kept as written.
                            textBuffer[textLength++] = '&';
                            for (int i = 0, length = eStr.length(); i < length; i++) {
                                textBuffer[textLength++] = eStr.charAt(i);
                            }
                            textBuffer[textLength++] = ';';
                        }
                    } else {
                        // Until ';', every character, '<' and spaces included, becomes part of the
                        // entity name.
                        entity.append(c);
                    }
                } else if (state == XML_STATE_ATTRIBUTES) {
                    // Any non-whitespace character other than '>' or '/' starts a new attribute
                    // name.
                    if (c == '>') {
                        if (contextPointer == 0) {
                            state = XML_STATE_WAITING_TAG;
                        } else {
                            state = contextArr[--contextPointer];
                        }
                        handler.onTag(tagName, params);
                        tagName = null;
                        params.clear();
                        ttt++;
                    } else if (c == '/') {
                        state = XML_STATE_CLOSE_TAG;
                    } else if (!Character.isWhitespace(c)) {
                        textBuffer[textLength++] = c;
                        state = XML_STATE_PARAM_NAME;
                    }
                } else if (state == XML_STATE_CDATA) {
                    // CDATA ends at "]]>". The two ']' are left out of what onCharacters gets, and
                    // entities inside are not decoded.
                    if (c == '>' && textLength > 1 && textBuffer[textLength - 1] == ']' && textBuffer[textLength - 2] == ']') {
                        handler.onCharacters(textBuffer, textLength - 2);
                        if (contextPointer == 0) {
                            state = XML_STATE_WAITING_TAG;
                        } else {
                            state = contextArr[--contextPointer];
                        }
                        textLength = 0;
                    } else {
                        textBuffer[textLength++] = c;
                    }
                } else if (state == XML_STATE_CLOSE_TAG) {                
                    // A self-closing tag leaves the depth unchanged; at depth zero parsing stops
                    // here.
                    if (tagName == null) {
                        tagName = new String(textBuffer, 0, textLength);
                    }

                    handler.onTag(tagName, params);
                    handler.onText(tagName);
                    if (ttt == 0) {
                        break;
                    }

                    params.clear();
                    tagName = null;

                    if (contextPointer == 0) {
                        state = XML_STATE_WAITING_TAG;
                    } else {
                        state = contextArr[--contextPointer];
                    }
                    textLength = 0;                
                } else if (state == XML_STATE_WAITING_VALUE) {
                    if (c == '\"' || c == '\'') {
                        quote = c;
                        state = XML_STATE_QUOTED_VALUE;
                    }
                } else if (state == XML_STATE_WAITING_EQUALS) {
                    // Anything but '=' is ignored, so in <x a b="1"> the value "1" is stored under
                    // "a".
                    if (c == '=') {
                        state = XML_STATE_WAITING_VALUE;
                    }
                } else if (state == XML_STATE_WAITING_TAG) {
                    // TEXT is pushed so the first element's content is collected as text.
                    if (c == '<') {
                        contextArr[contextPointer++] = XML_STATE_TEXT;
                        state = XML_STATE_TAG_OPEN;
                    }
                } else if (state == XML_STATE_PROCESSING_INSTRUCTION) {
                    if (c == '>') {
                        if (contextPointer == 0) {
                            state = XML_STATE_WAITING_TAG;
                        } else {
                            state = contextArr[--contextPointer];
                        }
                        if (state == XML_STATE_TEXT) {
                            state = XML_STATE_WAITING_TAG;
                        }
                    }
                }
            }
        }
    }

    private static boolean inSubset(char[] text, int length) {
        boolean open = false;
        for (int i = 0; i < length; i++) {
            if (text[i] == '[') {
                open = true;
            } else if (text[i] == ']') {
                open = false;
            }
        }
        return open;
    }

    /**
     * True when the first source.length chars of subject equal source; subject must be at least
     * that long.
     */
    private static boolean matches(char[] source, char[] subject) {
        for (int i = source.length - 1; i >= 0; i--) {
            if (source[i] != subject[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Doubles capacity until count + len fits: 16384 bytes holding 16000 grow to 32768 for a
     * 1000-byte write.
     */
    public void write(byte[] buf, int offset, int len) {
        if (buffer.length < count + len) {
            int newSize = buffer.length;
            while (newSize < count + len) {
                newSize <<= 1;
            }

            byte[] newBuf = new byte[newSize];
            System.arraycopy(buffer, 0, newBuf, 0, count);
            buffer = newBuf;
        }

        System.arraycopy(buf, offset, buffer, count, len);

        count += len;
    }

    /**
     * Returns a new array of exactly count bytes, so later writes do not change it.
     */
    public byte[] toByteArray() {
        byte[] target = new byte[count];
        System.arraycopy(buffer, 0, target, 0, count);
        return target;
    }
}
