/*
 * Checks under Robolectric how ParamChecker repairs role and order values in place, and that
 * ThreadPoolManager runs a submitted task.
 */
package com.lorderen.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorderen.entity.GameRoleInfo;
import com.lorderen.entity.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ParamCheckerTest {

	@Test
	public void roleDefaultsReplaceMissingAndBadValues() {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("-3");
		role.setServerName("null");
		role.setGameBalance("12.5");
		role.setVipLevel("");
		// Each bad or missing value is replaced: -3 becomes 9999, null and a missing name become
		// undefine, and 12.5, empty and missing levels become 0.
		ParamChecker.checkRoleInfo(role);
		assertEquals("9999", role.getServerID());
		assertEquals("undefine", role.getServerName());
		assertEquals("undefine", role.getGameRoleName());
		assertEquals("0", role.getGameBalance());
		assertEquals("0", role.getVipLevel());
		assertEquals("0", role.getGameUserLevel());

		// Checking again leaves valid values unchanged.
		role.setServerID("12");
		role.setGameBalance("30");
		ParamChecker.checkRoleInfo(role);
		assertEquals("12", role.getServerID());
		assertEquals("30", role.getGameBalance());
	}

	/**
	 * Builds a fresh order with spaces around the goods id and runs checkOrderInfo on it.
	 */
	private static OrderInfo order(double amount, int count, String desc) {
		OrderInfo order = new OrderInfo();
		order.setGoodsID(" g1 ");
		order.setGoodsName("元宝");
		order.setAmount(amount);
		order.setCount(count);
		order.setGoodsDesc(desc);
		ParamChecker.checkOrderInfo(order);
		return order;
	}

	@Test
	public void orderGetsUnitPriceDescriptionAndTrimmedGoodsId() {
		// 10 over 3 gives 3.33, the unset description becomes 3元宝, and the goods id is trimmed.
		OrderInfo order = order(10, 3, null);
		assertEquals(3.33, order.getPrice(), 0);
		assertEquals("3元宝", order.getGoodsDesc());
		assertEquals("g1", order.getGoodsID());

		// 1.5 over 2 and a count of 0 both give price 1.00, and a given description is kept.
		assertEquals(1.00, order(1.5, 2, "").getPrice(), 0);
		assertEquals(1.00, order(6, 0, "").getPrice(), 0);
		assertEquals("六元宝", order(6, 1, "六元宝").getGoodsDesc());
	}

	@Test
	public void threadPoolRunsTask() throws InterruptedException {
		CountDownLatch ran = new CountDownLatch(1);
		ThreadPoolManager.getInstance().execute(ran::countDown);
		assertTrue(ran.await(5, TimeUnit.SECONDS));
	}
}
