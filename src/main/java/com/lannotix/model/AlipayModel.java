/*
 * Holds the values of one payment order as loose string fields, plus a parsed JSON response, and
 * turns some of them into an order parameter string. The static buildPayParams reads only
 * partnerId, outTradeNo and feeText (through getRmbFee). All other values in the string are fixed
 * in the method. Every value is wrapped in double quotes and each key=value pair is joined with
 * '&'. partnerId and feeText must be set before building, because both are trimmed and a null one
 * throws NullPointerException.
 */
package com.lannotix.model;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.util.ConstantHelper;

import org.json.JSONObject;

public class AlipayModel {
	public JSONObject response;
	String signature;
	String partnerId;
	String paymentMethod;
	String serviceName;
	String currency;
	String bookingId;
	String language;
	String reference;
	String email;
	String merchantId;
	String channel;
	String passengerName;
	String totalFee;
	String feeText;
	String notifyUrl;
	String sellerId;
	String outTradeNo;
	String extra;
	String subject;
	String body;
	String resultUrl;
	String forexBiz;
	String callbackUrl;
	String phone;
	String signType;
	String itBPay;
	String inputCharset;
	String paymentTimeout;

	String tradeStatus;


	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getFeeText() {
		return feeText;
	}

	public void setFeeText(String feeText) {
		this.feeText = feeText;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setPaymentTimeout(String paymentTimeout) {
		this.paymentTimeout = paymentTimeout;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public void setItBPay(String itBPay) {
		this.itBPay = itBPay;
	}

	public void setForexBiz(String forexBiz) {
		this.forexBiz = forexBiz;
	}

	public void setInputCharset(String inputCharset) {
		this.inputCharset = inputCharset;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setResultUrl(String resultUrl) {
		this.resultUrl = resultUrl;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * Divides by 100.0 the number ConstantHelper.parseNumber reads from the trimmed fee text; if
	 * it reads 12345, the result is 123.45. A null feeText throws NullPointerException at trim().
	 */
	public double getRmbFee() {
		return (ConstantHelper.parseNumber(getFeeText().trim()) / 100.0);
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}


	/**
	 * 构造支付订单参数列表
	 *
	 * @return 支付订单参数列表
	 */
	public static String buildPayParams(AlipayModel alipayModel) {
		// The first pair has no leading '&', and each later pair adds its own, so the result has
		// no trailing separator.
		String orderInfo = "partner=\"" + alipayModel.getPartnerId().trim() + "\"";

		orderInfo += "&seller_id=\"" + alipayModel.getPartnerId().trim() + "\"";

		// outTradeNo is not trimmed or null-checked; a null value is written by string
		// concatenation as the text null.
		orderInfo += "&out_trade_no=\"" + alipayModel.getOutTradeNo() + "\"";

		orderInfo += "&subject=\"AirAsia\"";

		orderInfo += "&body=\"AirAsia\"";

		// The double is appended through its default string form, so 123.45 gives "123.45" and a
		// whole amount such as 100 gives "100.0".
		orderInfo += "&rmb_fee=\"" + alipayModel.getRmbFee() + "\"";


		// The notify address is the ConstantHolder.PHP_PAGE prefix followed directly by the page
		// name, so the prefix must already end with any needed separator.
		String notify = ConstantHolder.PHP_PAGE + "dd_paymentResult.php";

		orderInfo += "&notify_url=\"" + notify + "\"";

		orderInfo += "&service=\"mobile.securitypay.pay\"";

		orderInfo += "&payment_type=\"1\"";

		orderInfo += "&_input_charset=\"utf-8\"";

		orderInfo += "&it_b_pay=\"30m\"";

		orderInfo += "&return_url=\"m.alipay.com\"";

		orderInfo += "&forex_biz=\"FP\"";

		orderInfo += "&currency=\"USD\"";

		return orderInfo;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
