/*
 * Checks that ZtreeDataBuilder.toJsonData renders nodes as a JSON array in list order, with keys
 * id, pId and name and unquoted numbers.
 */
package com.calrenor.base.ztree;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ZtreeDataBuilderTest {

    @Test
    public void nodesAsZtreeJson() {
        assertEquals("[{\"id\":1,\"pId\":0,\"name\":\"aaaa\"},{\"id\":2,\"pId\":1,\"name\":\"b\"}]",
                ZtreeDataBuilder.toJsonData(Arrays.asList(new ZtreeNode(1L, 0L, "aaaa"), new ZtreeNode(2L, 1L, "b"))));
    }
}
