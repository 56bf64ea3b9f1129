package com.sap.ppengine.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.UntypedObjectDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for untyped XML content (maps, lists and strings): elements that occur more than once
 * in the same parent become a list in document order, also when other elements stand between them;
 * empty elements become <code>null</code>; leaf values stay strings.
 */
public class UnwrappedListSupportingUntypedObjectDeserializer extends UntypedObjectDeserializer {

	private static final long serialVersionUID = 1L;

	public UnwrappedListSupportingUntypedObjectDeserializer() {
		super(null, null);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Object mapObject(final JsonParser p, final DeserializationContext ctxt) throws IOException {
		final JsonToken token = p.currentToken();
		String key = token == JsonToken.START_OBJECT ? p.nextFieldName()
				: token == JsonToken.FIELD_NAME ? p.currentName() : null;
		final Map<String, Object> result = new LinkedHashMap<>();
		// keys whose value is a list made here, so a list value of its own is never appended to
		final Set<String> listKeys = new HashSet<>();
		for (; key != null; key = p.nextFieldName()) {
			p.nextToken();
			Object value = deserialize(p, ctxt);
			if ("".equals(value)) {
				value = null;
			}
			if (!result.containsKey(key)) {
				result.put(key, value);
			} else if (listKeys.contains(key)) {
				((List<Object>) result.get(key)).add(value);
			} else {
				final List<Object> values = new ArrayList<>();
				values.add(result.get(key));
				values.add(value);
				result.put(key, values);
				listKeys.add(key);
			}
		}
		return result;
	}
}
