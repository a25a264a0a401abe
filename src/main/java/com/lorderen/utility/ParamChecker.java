/*
 * Normalizes role and order entities in place, replacing missing or unusable fields with defaults
 * instead of rejecting them. Each role field has its own checker that treats null, the text null
 * in any case, and the empty string as missing; server id and balance must also parse as positive
 * integers. Order checking maps the goods id through Base64-keyed AppConfig entries, fills in a
 * description from count and name when none is given, and sets a per-unit price with a lower
 * bound. A null entity is only logged.
 */
package com.lorderen.utility;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.lorderen.entity.GameRoleInfo;
import com.lorderen.entity.OrderInfo;

import java.math.BigDecimal;

/**
 * @类说明 验证上传渠道参数的合法性
 */
public final class ParamChecker {
	/** 最低价格，单位元 */
	private static final double MIN_PRICE = 1.00;
	/** 游戏默认数据 */
	private static final String DEFAULT_SERVER_ID = "9999";
	private static final String DEFAULT_NAME = "undefine";
	private static final String DEFAULT_TEXT = "undefine";
	private static final String DEFAULT_ROLE_ID = "1";
	private static final String DEFAULT_VIP_LEVEL = "0";
	private static final String DEFAULT_LEVEL = "0";
	private static final String DEFAULT_BALANCE = "0";
	private static final String TAG = "BaseLib.PUs";

	/**
	 * 验证角色数据
	 * 
	 * @param roleInfo
	 *            GameRoleInfo
	 */
	public static void checkRoleInfo(GameRoleInfo roleInfo) {
		if (roleInfo != null) {
			// 服务器id：数字，必填
			roleInfo.setServerID(checkServerId(roleInfo.getServerID()));

			// 服务器名称：字符串，必填
			roleInfo.setServerName(checkServerName(roleInfo.getServerName()));

			// 角色名：字符串，必填
			roleInfo.setGameRoleName(checkRoleName(roleInfo.getGameRoleName()));

			// 角色id：必填
			roleInfo.setGameRoleID(checkRoleId(roleInfo.getGameRoleID()));

			// 角色余额：数字
			roleInfo.setGameBalance(checkBalance(roleInfo.getGameBalance()));

			// VIP等级：字符串，不能为空
			roleInfo.setVipLevel(checkVipLevel(roleInfo.getVipLevel()));

			// 角色的游戏内等级：字符串，必填
			roleInfo.setGameUserLevel(checkRoleLevel(roleInfo.getGameUserLevel()));
		} else {
			Log.e(TAG, "=>checkRoleInfo, roleInfo null error");
		}
	}

	/**
	 * 验证订单数据
	 * 
	 * @param orderInfo
	 *            OrderInfo
	 */
	public static void checkOrderInfo(OrderInfo orderInfo) {
		if (orderInfo != null) {
			// 商品id，指平台侧的产品id，不能为空
			String goodsId = resolveGoodsId(orderInfo.getGoodsID());
			// A null goods id throws a NullPointerException at the trim in resolveGoodsId, so
			// neither the description nor the price gets set.
			orderInfo.setGoodsID(goodsId);

			// 商品描述，指商品的描述，如商品为纸巾5元，描述可为5袋纸巾，此项不能为空
			String goodsDesc = buildGoodsDesc(orderInfo);
			orderInfo.setGoodsDesc(goodsDesc);

			// 商品的价格，单位为元
			double price = calculatePrice(orderInfo.getAmount(), orderInfo.getCount());
			// The price is per unit: the amount divided by the count, rounded to cents and never
			// below MIN_PRICE.
			orderInfo.setPrice(price);
		} else {
			Log.e(TAG, "=>checkOrderInfo, roleInfo null error");
		}
	}

	/**
	 * 解析商品id
	 * 
	 * @param cpGoodsId
	 *            CP方产品id
	 * @return Goodsid String
	 */
	private static String resolveGoodsId(String cpGoodsId) {
		// 商品id，指平台侧的产品id
		String goodsId = cpGoodsId.trim();
		// 将goodsId转换为渠道商品ID，无配置时使用原值
		String invalidGoodsId = "0";
		// The trimmed id is Base64-encoded without line breaks to form the config key, and the
		// stored value is decoded from Base64 too, so both sides of a mapping entry must be
		// written in that form.
		String enCpGoodsId = Base64.encodeToString(goodsId.getBytes(), Base64.NO_WRAP);
		// 获取渠道商品ID
		String enChannelGoodsId = AppConfig.getInstance().getConfigValue(enCpGoodsId);
		String channelGoodsId = new String(Base64.decode(enChannelGoodsId, Base64.NO_WRAP));
		// A mapping that decodes to empty text or to 0 counts as no mapping, and the trimmed
		// original id is used instead.
		if (TextUtils.isEmpty(channelGoodsId) || invalidGoodsId.equalsIgnoreCase(channelGoodsId)) {
			channelGoodsId = goodsId;
		}
		return channelGoodsId;
	}

	/**
	 * 解析商品描述
	 * 
	 * @param orderInfo
	 * @return
	 */
	private static String buildGoodsDesc(OrderInfo orderInfo){
		String goodsDesc = orderInfo.getGoodsDesc();
		// 默认描述：数量（为1时省略）+ 商品名称
		String descUndefine = (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
		// A description that is already set is kept as given; only null, the text null in any
		// case, or the empty string falls back to the built one.
		if (goodsDesc == null || goodsDesc.equalsIgnoreCase("null") || TextUtils.isEmpty(goodsDesc)) {
			goodsDesc = descUndefine;
		}
		return goodsDesc;
	}

	/**
	 * 解析商品价格，错误返回默认值
	 * @param amount
	 * @param count
	 * @return
	 */
	private static double calculatePrice(double amount, int count){
		double price = MIN_PRICE;
		// A zero or negative amount, or a count below 1, skips the division and returns MIN_PRICE.
		if (!(amount <= 0) && count > 0) {
			// The BigDecimal is built from the exact binary value of the double and rounded
			// HALF_UP to two places: 10 over 3 gives 3.33, and 20 over 3 gives 6.67.
			BigDecimal priceBigDecimal = new BigDecimal((amount / count));
			price = priceBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			// Any unit price below one yuan is raised, so an amount of 0.5 with count 1 returns
			// 1.00.
			if (price < MIN_PRICE) {
				price = MIN_PRICE;
			}
		}
		return price;
	}

	/**
	 * 验证游戏服务器ID
	 * 
	 * @param serverId
	 * @return
	 */
	private static String checkServerId(String serverId) {
		int iServerId = 0;
		try {
			// A null or non-numeric id leaves iServerId at 0, which the check below treats as
			// invalid.
			iServerId = Integer.parseInt(serverId);
		} catch (Exception e) {
			iServerId = 0;
		}
		// Only a positive integer string survives, and it is returned as the original string: 12
		// stays 12, while 0, -3, abc and 1.5 all become DEFAULT_SERVER_ID.
		if (serverId == null || serverId.equalsIgnoreCase("null") || TextUtils.isEmpty(serverId) || (iServerId <= 0)) {
			return DEFAULT_SERVER_ID;
		}
		return serverId;
	}

	/**
	 * 验证游戏服务器名称
	 * 
	 * @param serverName
	 * @return
	 */
	private static String checkServerName(String serverName) {
		// Whitespace-only text passes, because TextUtils.isEmpty only tests for null or length
		// zero; the name, role id, VIP level and level checks below behave the same way.
		if (serverName == null || serverName.equalsIgnoreCase("null") || TextUtils.isEmpty(serverName)) {
			return DEFAULT_NAME;
		}
		return serverName;
	}

	/**
	 * 验证角色名称
	 * 
	 * @param roleName
	 * @return
	 */
	private static String checkRoleName(String roleName) {
		if (roleName == null || roleName.equalsIgnoreCase("null") || TextUtils.isEmpty(roleName)) {
			return DEFAULT_NAME;
		}
		return roleName;
	}

	/**
	 * 验证角色id
	 * 
	 * @param roleId
	 * @return
	 */
	private static String checkRoleId(String roleId) {
		if (roleId == null || roleId.equalsIgnoreCase("null") || TextUtils.isEmpty(roleId)) {
			return DEFAULT_ROLE_ID;
		}
		return roleId;
	}

	/**
	 * 验证角色余额
	 * 
	 * @param roleBalance
	 * @return
	 */
	private static String checkBalance(String roleBalance) {
		int iRoleBalance = 0;
		try {
			// The balance must be a positive integer string: 250 is kept, while 0, -5 and 12.5 all
			// become DEFAULT_BALANCE.
			iRoleBalance = Integer.parseInt(roleBalance);
		} catch (Exception e) {
			iRoleBalance = 0;
		}
		if (roleBalance == null || roleBalance.equalsIgnoreCase("null") || TextUtils.isEmpty(roleBalance) || iRoleBalance <= 0) {
			return DEFAULT_BALANCE;
		}
		return roleBalance;
	}

	/**
	 * 验证平台的vip等级
	 * 
	 * @param vipLevel
	 * @return
	 */
	private static String checkVipLevel(String vipLevel) {
		if (vipLevel == null || vipLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(vipLevel)) {
			return DEFAULT_VIP_LEVEL;
		}
		return vipLevel;
	}

	/**
	 * 验证角色等级
	 * 
	 * @param roleLevel
	 * @return
	 */
	private static String checkRoleLevel(String roleLevel) {
		if (roleLevel == null || roleLevel.equalsIgnoreCase("null") || TextUtils.isEmpty(roleLevel)) {
			return DEFAULT_LEVEL;
		}
		return roleLevel;
	}

	/**
	 * 构建请求token
	 * 
	 * @return
	 */
	public static String buildToken() {
		// The token is assembled only from fixed literals and integer arithmetic with no input, so
		// every call returns the same string; editing any sliced literal or multiplier changes it.
		String result = String.valueOf(Integer.parseInt("10") - Integer.parseInt("1"));
		result += "undefine".substring(2, 3) + String.valueOf(Integer.parseInt("1") * 3)
				+ String.valueOf(Integer.parseInt("1") * 2);
		result += "undefine".substring(7, 8) + String.valueOf(Integer.parseInt("1") * 18)
				+ "undefine".substring(7, 8);
		result += "BaseLib".substring(1, 2) + String.valueOf(Integer.parseInt("1") * 78);
		result += "device_id".substring(4, 5) + "undefine".substring(4, 5)
				+ String.valueOf(Integer.parseInt("1") * 2);
		result += "undefine".substring(7, 8) + String.valueOf(Integer.parseInt("1") * 5);
		return result;
	}
	
	/**
	 * 获取产品码
	 * @param productCode
	 * @return
	 */
	private static String getProductCodeOrDefault(String productCode) {
		if (TextUtils.isEmpty(AppConfig.getInstance().getProductCode())
				|| AppConfig.getInstance().getChannelType() == 0) {
			return productCode;
		} else {
			return AppConfig.getInstance().getProductCode();
		}
	}

	/**
	 * 获取产品密钥
	 * @param productKey
	 * @return
	 */
	private static String getProductKeyOrDefault(String productKey) {
		if (TextUtils.isEmpty(AppConfig.getInstance().getProductKey())
				|| AppConfig.getInstance().getChannelType() == 0) {
			return productKey;
		} else {
			return AppConfig.getInstance().getProductKey();
		}
	}
}
