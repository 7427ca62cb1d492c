/*
 * Turns an XML configuration string into a tree of Bean objects and reads values back out of those
 * beans by property name. parse reads the text through parseRoot, checks the beans root and its
 * namespace, and hands the first bean element to parseBean, which recurses through nested bean,
 * list, map and list-map properties. resolve works on any Bean afterwards, taking a property name
 * with an optional bracket or brace suffix. The class holds no state beyond the fixed namespace,
 * and one shared instance is exposed through getInstance.
 */
package com.config.beans;

import com.a.a.a.a.reflect.DataStore;
import com.app.client.config.beans.util.OrderedMap;
import com.app.client.config.beans.util.ReflectException;
import com.app.client.config.beans.util.ResourceType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class XmlBeanParser implements BeanParser {
    
    /**
     * Created once when the class loads and handed out by getInstance, though the public
     * constructor still allows separate instances.
     */
    private static final BeanParser instance = new XmlBeanParser();
    /**
     * Fixed in the constructor; parse compares each document's root namespace URI against it.
     */
    private final String namespace;
    
    public XmlBeanParser() {
        namespace = "http://www.vendor.example/config/beans";
    }
    
    public static BeanParser getInstance() {
        return instance;
    }
    
    /**
     * Builds one bean from a bean element and fills it from its property children. The class comes
     * from the name attribute: a matching ResourceType constant supplies a class name, otherwise
     * the name itself is tried as a class name, and a class that can't be loaded or created, or
     * isn't a Bean, falls back to a DataStore.
     */
    private Bean parseBean(Element element) {
        Bean bean;
        String name;
        String clazz;
        
        name = element.attributeValue("name");
        try {
            clazz = ResourceType.valueOf(name).getClassName();
        }
        catch (IllegalArgumentException e) {
            // The name isn't a ResourceType constant, so it is tried as a fully qualified class
            // name.
            clazz = name;
        }
        try {
            // Loading goes through this class's loader with initialize set to false, so static
            // initialisers run only once an instance is created.
            final Class<?> type = Class.forName(clazz, false, XmlBeanParser.class.getClassLoader());
            if (Bean.class.isAssignableFrom(type)) {
                bean = (Bean)type.newInstance();
            }
            else {
                bean = new DataStore();
            }
        }
        catch (Exception e) {
            // Any failure while loading or creating the class, such as a missing class or no
            // accessible no-argument constructor, ends in the same fallback.
            bean = new DataStore();
        }
        // The name is set after the type is chosen, so a fallback DataStore still carries the
        // element's name.
        bean.setName(name);
        for (final Element e : element.elements("property")) {
            final String n = e.attributeValue("name");
            final String v = e.attributeValue("value");
            final Element sub = e.element("bean");
            final Element list = e.element("list");
            final Element map = e.element("map");
            final Element listMap = e.element("list-map");
            // Only the first form found is used, in the order value attribute, bean, list, map,
            // list-map; e.g. a property with value="1" and also a list child stores the string "1"
            // and ignores the list. A property with none of these is skipped without any set call,
            // and the boolean from set is not checked.
            if (v != null) {
                bean.set(n, v);
            }
            else if (sub != null) {
                bean.set(n, parseBean(sub));
            }
            // field type: list
            else if (list != null) {
                final List<Object> elements = new ArrayList<Object>();
                // Children other than value and bean are dropped, and the kept items stay in
                // document order.
                for (final Element item : list.elements()) {
                    final String itemName = item.getName();
                    if ("value".equals(itemName)) {
                        // The text is stored as a String without conversion.
                        elements.add(item.getText());
                    }
                    else if ("bean".equals(itemName)) {
                        elements.add(parseBean(item));
                    }
                }
                bean.set(n, elements);
            }
            // field type: string map
            else if (map != null) {
                // A HashMap keeps no entry order, and a repeated key keeps the value of its last
                // entry.
                final Map<String, Object> entries = new HashMap<String, Object>();
                for (final Element entry : map.elements("entry")) {
                    final String key = entry.attributeValue("key");
                    final String attributeValue = entry.attributeValue("value");
                    final Element beanElement = entry.element("bean");
                    // An entry with neither a value attribute nor a bean child is left out.
                    if (attributeValue != null) {
                        entries.put(key, attributeValue);
                    }
                    else if (beanElement != null) {
                        entries.put(key, parseBean(beanElement));
                    }
                }
                bean.set(n, entries);
            }
            // field type: ordered map
            else if (listMap != null) {
                // Used instead of the HashMap branch when the document's entry order must survive.
                final OrderedMap orderedEntries = new OrderedMap();
                for (Element entry : listMap.elements("entry")) {
                    String key = entry.attributeValue("key");
                    String attributeValue = entry.attributeValue("value");
                    Element beanElement = entry.element("bean");
                    if (attributeValue != null) {
                        orderedEntries.put(key, attributeValue);
                    }
                    else if (beanElement != null) {
                        orderedEntries.put(key, parseBean(beanElement));
                    }
                }
                bean.set(n, orderedEntries);
            }
        }
        return bean;
    }
    
    /**
     * Returns the root element, or null when the input is null or the text doesn't parse.
     */
    private static Element parseRoot(final String xml) {
        Element element = null;
        if (xml != null) {
            try {
                final SAXReader reader = new SAXReader();
                // external entities resolve to empty content
                reader.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                element = reader.read(new StringReader(xml)).getRootElement();
            }
            catch (DocumentException ex) {}
        }
        return element;
    }
    
    @Override
    public final Bean parse(final String xml) {
        // Returns null when the text doesn't parse or the root isn't named beans, and throws
        // ReflectException when the namespace check fails or no bean child exists.
        Bean bean = null;
        final Element root = parseRoot(xml);
        if (root != null && "beans".equals(root.getName())) {
            final String namespaceURI = root.getNamespaceURI();
            root.attributeValue("version");
            // Passes when the configured namespace ends with the root's namespace URI, so an exact
            // match passes.
            if (!namespace.endsWith(namespaceURI)) {
                throw new ReflectException("bad_request");
            }
            // Only the first bean child under the root is parsed; any later siblings are ignored.
            final Element beanElement = root.element("bean");
            if (beanElement == null) {
                throw new ReflectException("bad_request");
            }
            bean = this.parseBean(beanElement);
        }
        return bean;
    }
    
    // name[index] selects from a list, name{key} from a map
    @Override
    public final Object resolve(final Bean that, final String name) {
        // The name is split into property and key: "items[2]" gives property items and index 2,
        // "options{color}" gives property options and key color, and "title" returns that
        // property's value as is. A bracket suffix is tried before a brace suffix, and a name like
        // "a[1]x" whose suffix doesn't end the string is looked up whole. name must not be null.
        Object result = null;
        final int i = name.indexOf("[");
        final int j = name.indexOf("{");
        String property = null;
        String key = null;
        boolean indexed = false;
        if (i != -1 && name.endsWith("]")) {
            indexed = true;
            property = name.substring(0, i);
            key = name.substring(i + 1, name.length() - 1);
        }
        else if (j != -1 && name.endsWith("}")) {
            indexed = false;
            property = name.substring(0, j);
            key = name.substring(j + 1, name.length() - 1);
        }
        else {
            indexed = true;
            key = null;
            property = name;
        }
        final Object value = that.get(property);
        if (key == null) {
            result = value;
        }
        else if (indexed) {
            // A non-numeric index throws NumberFormatException, and an index outside a list throws
            // from List.get.
            final int index = Integer.parseInt(key);
            // A value that is neither a List nor an OrderedMap leaves the result null, and the
            // keyed branch below does the same for other types.
            if (value instanceof List) {
                result = ((List<Object>)value).get(index);
            }
            else if (value instanceof OrderedMap) {
                result = ((OrderedMap)value).getByIndex(index);
            }
        }
        else {
            if (value instanceof Map) {
                result = ((Map<String, Object>)value).get(key);
            }
            else if (value instanceof OrderedMap) {
                result = ((OrderedMap)value).get(key);
            }
        }
        return result;
    }
    
}
