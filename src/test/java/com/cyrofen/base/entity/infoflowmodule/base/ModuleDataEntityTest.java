/*
 * Checks that fastjson turns a page with ret, text and data into a BaseEntity whose DataEntity
 * gives back the feed, cursors and ext. hasModuleData must be true for a page with a feed item,
 * and false both for empty lists and for a data object with no lists at all. A feed item's data
 * stays a generic value; the test turns it into an InfoFlowListEntity by writing it back to JSON
 * and parsing that again.
 */
package com.cyrofen.base.entity.infoflowmodule.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app130937.entity.infoflowmodule.InfoFlowListEntity;

import org.junit.Test;

/** A module page as the server sends it: fastjson fills the feed, and a module's data is read back as its entity. */
public class ModuleDataEntityTest {

    /**
     * The anonymous TypeReference subclass keeps the generic argument DataEntity at runtime, so
     * fastjson builds the nested data as DataEntity instead of a plain JSON object.
     */
    private static BaseEntity<ModuleDataEntity.DataEntity> parse(String json) {
        return JSON.parseObject(json, new TypeReference<BaseEntity<ModuleDataEntity.DataEntity>>() {
        });
    }

    @Test
    public void feedModuleIsParsedAndCountsAsModuleData() {
        BaseEntity<ModuleDataEntity.DataEntity> page = parse("{\"ret\":0,\"text\":\"\",\"data\":{\"top\":[],\"head\":[],"
                + "\"feed\":[{\"type\":101,\"line\":1,\"data\":{\"id\":7,\"title\":\"Hello\"}}],\"cursors\":\"c2\","
                + "\"ext\":{\"tab_id\":3}}}");
        ModuleDataEntity.DataEntity data = page.getData();
        assertTrue(data.hasModuleData());
        assertEquals("c2", data.getCursors());
        assertEquals(3, data.getExt().getTab_id());

        ModuleItemEntity item = data.getFeed().get(0);
        assertEquals(101, item.getType());
        // item.getData() goes out to a JSON string and back, so fastjson maps its id 7 and title
        // "Hello" onto the InfoFlowListEntity fields.
        InfoFlowListEntity listEntity = JSON.parseObject(JSON.toJSONString(item.getData()), InfoFlowListEntity.class);
        assertEquals(7, listEntity.getId());
        assertEquals("Hello", listEntity.getTitle());
    }

    @Test
    public void pageWithoutModulesHasNoModuleData() {
        assertFalse(parse("{\"ret\":0,\"data\":{\"top\":[],\"head\":[],\"feed\":[]}}").getData().hasModuleData());
        // This page's data object has no top, head or feed keys at all, and hasModuleData must
        // still answer false for it.
        assertFalse(parse("{\"ret\":0,\"data\":{}}").getData().hasModuleData());
    }
}
