/*
 * Runs a wallet SDK's onboarding and session flow. It covers OTP request and verification, phone
 * and user status checks, account creation, lite and full login, passcode reset and recovery code
 * checks, plus account, transaction and device reporting calls. Steps hand state to each other
 * through keyValueStore. requestOtp saves the IV and a key pair, and verifyOtp uses them and
 * stores an OTP token. Each OTP-gated call reads that token and then stores the fresh one the
 * server returns through successOtp. build configures NetworkConfig, which later calls read for
 * client id, external id, region, environment and time zone. Task-returning operations run inside
 * a Task, and chained steps await other Tasks.
 */
package com.tallevel.litecore

import com.tallevel.litecore.common.CountryUtil
import com.tallevel.litecore.common.DeviceUtil
import com.tallevel.litecore.common.ShardUtil
import com.tallevel.litecore.common.SupportUtil
import com.tallevel.litecore.common.crypto.CryptoUtil
import com.tallevel.litecore.common.getDeviceUtil
import com.tallevel.litecore.models.Env
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.PreLoginState
import com.tallevel.litecore.models.Region
import com.tallevel.litecore.models.SecurityQuestionError
import com.tallevel.litecore.models.WalletType
import com.tallevel.litecore.models.api.ClientInfoRequestModel
import com.tallevel.litecore.models.api.CreateUserRequestModel
import com.tallevel.litecore.models.api.DeviceInfoRequestModel
import com.tallevel.litecore.models.api.ExternalUserStatusRequestModel
import com.tallevel.litecore.models.api.LoginFullRequestModel
import com.tallevel.litecore.models.api.LoginLiteRequestModel
import com.tallevel.litecore.models.api.PhoneNumberStatusRequestModel
import com.tallevel.litecore.models.api.RequestOtpModel
import com.tallevel.litecore.models.api.ResetPasscodeRequestModel
import com.tallevel.litecore.models.api.SecurityQuestionRequestModel
import com.tallevel.litecore.models.api.UserStatusRequestModel
import com.tallevel.litecore.models.api.ValidateOtpRequestModel
import com.tallevel.litecore.models.domain.AccountState
import com.tallevel.litecore.models.domain.CountryData
import com.tallevel.litecore.models.domain.DeviceLocation
import com.tallevel.litecore.models.domain.DuitNowData
import com.tallevel.litecore.models.domain.ExternalUserStatus
import com.tallevel.litecore.models.domain.LinkData
import com.tallevel.litecore.models.domain.NewUserDetails
import com.tallevel.litecore.models.domain.PreLoginStateData
import com.tallevel.litecore.models.domain.SupportInfo
import com.tallevel.litecore.models.domain.TransactionListData
import com.tallevel.litecore.network.apis.AuthenticationApi
import com.tallevel.litecore.network.apis.BriraZoLiteApi
import com.tallevel.litecore.network.apis.GlobalAuthApi
import com.tallevel.litecore.network.core.NetworkConfig
import com.tallevel.litecore.storage.KeyValueStore
import com.tallevel.litecore.storage.KeyValueStoreImpl
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * currentDate pins the clock that isMaintenanceNoticePeriod checks; when it is null, the system
 * clock is used.
 */
class BriraZoLite(
    val keyValueStore: KeyValueStore,
    val deviceUtil: DeviceUtil,
    private val currentDate: Instant? = null
) : BaseBriraZoLite() {

    companion object {
        /**
         * Created once when the companion object initializes, from KeyValueStoreImpl and the
         * platform DeviceUtil; getInstance returns this same object on every call.
         */
        private val defaultInstance = BriraZoLite(
            KeyValueStoreImpl(),
            getDeviceUtil()
        )

        fun getInstance() = defaultInstance
    }

    private val cryptoUtil = CryptoUtil()
    private val authenticationApi: AuthenticationApi = AuthenticationApi()
    /**
     * Built from the same keyValueStore and deviceUtil instances that this class writes tokens and
     * phone data into.
     */
    private val briraZoLiteApi: BriraZoLiteApi = BriraZoLiteApi(
        keyValueStore,
        deviceUtil
    )
    private val globalAuthApi: GlobalAuthApi = GlobalAuthApi()

    override fun build(
        externalId: String,
        region: String,
        language: String,
        environment: Env,
        clientId: String?
    ) {
        // The shard always starts as ShardUtil.defaultShard; changeShard can replace it
        // afterwards.
        NetworkConfig.build(externalId, region, language, environment, ShardUtil.defaultShard, clientId)
    }

    fun changeShard(id: String) {
        val config = NetworkConfig
        // Does nothing in PROD, so the shard can only be switched in the other environments.
        if (config.currentEnv == Env.PROD) return
        val symbol = ShardUtil.mapWithShardId(id)
        config.updateShard(symbol)
    }

    fun checkPhoneNumberStatus(phoneNumber: String): Task<WalletType> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            val otpToken = keyValueStore.getOtpToken()
            // This is a precondition for the call. A token must already be stored, normally by
            // verifyOtp or by an earlier OTP-gated call. Otherwise the task fails with OTP_INVALID
            // before any network request is made.
            if (otpToken.isNullOrBlank()) throw ClientException(message = "Missing otp token", errorCode = "OTP_INVALID")

            val deviceId = deviceUtil.deviceID

            val model = PhoneNumberStatusRequestModel(
                otpToken = otpToken,
                phoneNum = phoneNumber,
                deviceId = deviceId
            )

            val response = authenticationApi.getPhoneNumberStatus(model)
            // The stored OTP token is replaced with the one in the response, so the next OTP-gated
            // call sends the rotated value.
            keyValueStore.successOtp(response.otpToken)
            return@execute response.walletType
        }
    }

    fun clear() {
        keyValueStore.cleanStorage()
    }

    fun createUserAccount(
        userDetails: NewUserDetails,
        passcode: String,
        consentId: String,
        location: DeviceLocation?
    ): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val otpToken = keyValueStore.getOtpToken()
            if (otpToken.isNullOrBlank()) throw ClientException(message = "Missing otp token", errorCode = "OTP_INVALID")

            val clientId = NetworkConfig.getClientId()
            val deviceId = deviceUtil.deviceID

            val model = CreateUserRequestModel(
                consentId,
                clientId = clientId,
                passcode = passcode,
                otpToken = otpToken,
                userModel = userDetails,
                deviceId = deviceId
            )

            val response = authenticationApi.createUserAccount(model)
            keyValueStore.successOtp(response.otpToken)

            // After the account is created, the user is logged in as a lite user with the same
            // phone number and passcode. The task only completes once that login finishes, and a
            // login failure fails the task. That login also needs the device public key saved by
            // requestOtp.
            await(loginLiteUser(userDetails.phoneNum, passcode, consentId, location))

        }
    }

    fun getAccountState(): Task<AccountState> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val apiData = briraZoLiteApi.getAccountState()

            AccountState(apiData.walletBalance.amount, apiData.walletBalance.currency, apiData.fraudLocked, apiData.accountTier)
        }
    }

    fun getDuitNowData(): Task<DuitNowData> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val apiData = briraZoLiteApi.getDuitNowData()

            // Throws when paynetAccounts is null or empty. The first() call below therefore only
            // runs on a non-empty list, and number becomes "" only when that first entry has no
            // accountNumber.
            val accountNumber = apiData.accountQr.accountResponse?.paynetAccounts?.takeIf { it.isNotEmpty() }
                ?: throw ClientException(errorCode = "Missing account number")

            val number = apiData.accountQr.accountResponse?.paynetAccounts?.first()?.accountNumber ?: ""
            val qrCode = apiData.accountQr.qrCodeData?.qrCode ?: ""

            DuitNowData(number, qrCode)
        }
    }

    fun getExternalUserStatus(uid: String): Task<ExternalUserStatus> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            // A uid that differs from the stored one wipes the whole store first. A stored token
            // from another user then cannot trigger the auto-login branch below.
            if (uid != keyValueStore.getUid()) {
                keyValueStore.cleanStorage()
            }

            val existingToken = keyValueStore.getToken()
            // With a stored token, the method returns AUTOLOGIN without any network call. The
            // wallet type falls back to LITE when none is stored.
            if (!existingToken.isNullOrBlank()) {
                val type = keyValueStore.getWalletType() ?: WalletType.LITE
                return@execute ExternalUserStatus(
                    type,
                    LoginType.AUTOLOGIN,
                    keyValueStore.getPhoneNumber()
                )
            }

            val networkConfig = NetworkConfig
            val request = ExternalUserStatusRequestModel(networkConfig.getClientId(), networkConfig.externalId)
            val externalUserStatus = globalAuthApi.checkExternalUserStatus(request)

            keyValueStore.setPhoneNumber(externalUserStatus.phoneNum)
            keyValueStore.setUid(uid)

            // Decisions are checked in this order. A NEW wallet gives SIGNUP when the configured
            // region is MYS, else LINK_ACCOUNT. A backend region other than MYS gives NON_SDK. In
            // DEV, a shard name mismatch gives NON_SDK. A wallet type other than FULL gives LOGIN.
            // Otherwise a full login runs and the result is AUTOLOGIN. Example: a LITE wallet,
            // backend region MYS, in PROD, returns LOGIN.
            var loginType = LoginType.LOGIN

            val currentRegion = Region.mapStringToEnum(networkConfig.currentRegion)

            val region = Region.mapStringToEnum(externalUserStatus.region)

            // A null shard is mapped from an empty string; the result is only compared when the
            // shard is non-empty.
            val shard = ShardUtil.mapWithShardId(externalUserStatus.shard?:"")

            // Stored before any of the early returns, so every path after the status call keeps
            // the backend region.
            keyValueStore.setBpRegion(region.name)

            if (externalUserStatus.walletType == WalletType.NEW) {
                loginType = when(currentRegion) {
                    Region.MYS -> LoginType.SIGNUP
                    else -> LoginType.LINK_ACCOUNT
                }
                return@execute ExternalUserStatus(
                    externalUserStatus.walletType,
                    loginType,
                    externalUserStatus.phoneNum,
                )
            }

            if (region != Region.MYS) {
                loginType = LoginType.NON_SDK
                return@execute ExternalUserStatus(
                    externalUserStatus.walletType,
                    loginType,
                    externalUserStatus.phoneNum
                )
            }

            // If shard available
            if (!externalUserStatus.shard.isNullOrEmpty()) {

                // Only in the DEV environment
                if (networkConfig.currentEnv == Env.DEV) {
                    // Only compared in DEV. In other environments a differing shard falls through
                    // to the wallet type checks.
                    if (networkConfig.currentConfig?.shardName != shard.shardName) {
                        loginType = LoginType.NON_SDK
                        return@execute ExternalUserStatus(
                            externalUserStatus.walletType,
                            loginType,
                            externalUserStatus.phoneNum
                        )
                    }
                }
            }

            if (externalUserStatus.walletType != WalletType.FULL) {
                return@execute ExternalUserStatus(
                    externalUserStatus.walletType,
                    loginType,
                    externalUserStatus.phoneNum
                )
            }

            // Stores FULL-wallet tokens; a failure here propagates and fails the whole task.
            await(loginFullUser())
            loginType = LoginType.AUTOLOGIN
            try {
                // Device info is best effort: a ClientException is swallowed, while any other
                // Throwable still propagates.
                await(sendUserDeviceInfo())
            } catch (error: ClientException) {
                //ignore exception for device info
            }

            return@execute ExternalUserStatus(
                externalUserStatus.walletType,
                loginType,
                externalUserStatus.phoneNum
            )
        }
    }

    /**
     * Runs synchronously. low keeps nationalities that are on neither the blacklist nor the
     * high-risk list. pop keeps those on the popular list, without checking the other two lists.
     * An id that is both popular and high-risk appears in pop but not in low. Both lists keep the
     * order of nationalityList.
     */
    fun getNationalities() : CountryData {
        val countryUtil = CountryUtil
        val low = countryUtil.nationalityList.filter { nationality ->
            !countryUtil.blackListNationalityList.contains(nationality.id) && !countryUtil.highRiskNationalityLit.contains(nationality.id)
        }
        val pop = countryUtil.nationalityList.filter { nationality ->
            countryUtil.popularNationalityList.contains(nationality.id)
        }
        return CountryData(low, pop)
    }

    fun getPreLoginState(phoneNumber: String): Task<PreLoginStateData> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val otpToken = keyValueStore.getOtpToken()
            if (otpToken.isNullOrBlank()) throw ClientException(message = "Missing otp token", errorCode = "OTP_INVALID")

            val deviceId = deviceUtil.deviceID

            val model = UserStatusRequestModel(
                phoneNumber,
                otpToken,
                deviceId
            )

            val response = authenticationApi.getUserStatus(model)
            keyValueStore.successOtp(response.otpToken)

            // A missing passcode wins regardless of the tries count. Otherwise any positive count
            // is AVAILABLE, and zero or less is MAX_ATTEMPT_REACHED. Example: hasPasscode true
            // with 0 tries remaining gives MAX_ATTEMPT_REACHED.
            val loginState = when {
                !response.hasPasscode -> PreLoginState.SET_NEW_PASSCODE
                response.passcodeTriesRemaining > 0 -> PreLoginState.AVAILABLE
                else -> PreLoginState.MAX_ATTEMPT_REACHED
            }

            return@execute PreLoginStateData(
                preLoginState = loginState,
                passcodeTriesRemaining = response.passcodeTriesRemaining,
                passcodeTimeoutTill = response.passcodeTimeoutTill
            )
        }
    }

    /**
     * Returns fixed values with no network or storage access.
     */
    @Suppress("SpellCheckingInspection")
    fun getSecurityAndLegalLink(): LinkData {
        return LinkData(
            "https://payments.example/pages/features/superapp/linking/terms-and-conditions/",
            "https://payments.example/more/legal/wallet/"
        )
    }

    /**
     * Runs synchronously and delegates entirely to SupportUtil.
     */
    fun getSupportInfo(walletType: WalletType) : SupportInfo {
        return SupportUtil.getSupportInfo(walletType)
    }

    fun getTransactionList(page: Int, size: Int): Task<TransactionListData> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            val model = briraZoLiteApi.getTransactionList(page, size)
            // page and size are passed to the API unchanged, and the API model is mapped into the
            // domain type.
            TransactionListData.mapFromApiModel(model)
        }
    }

    fun isLiteUpgradeEnabled() : Task<Boolean>  {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            var status: Boolean
            // Any failure in fetching or scanning the features yields false, so this task succeeds
            // with false rather than failing. The name match is case-insensitive on the feature
            // side: "lite_upgrade" matches. A missing feature, or an enabled value that is not
            // true, also gives false.
            try {
                val statuses = briraZoLiteApi.getFeatureStatuses()
                status = try {
                    val feature = statuses.features.firstOrNull { it.feature.uppercase() == "LITE_UPGRADE" }
                    feature?.enabled == true
                } catch (error: Throwable) {
                    // a failure counts as disabled
                    false
                }

            } catch (error: Throwable) {
                // a failure counts as disabled
                status = false
            }
            status
        }
    }

    /**
     * Both bounds are exclusive. The instant is converted to a local date-time in the system
     * default time zone before comparing, so an instant at exactly the start returns false.
     */
    fun isMaintenanceNoticePeriod(): Boolean {
        val start = LocalDateTime(2024, 8, 1, 0, 0)
        val end = LocalDateTime(2024, 8, 9, 0, 0)

        val instant = currentDate ?: Clock.System.now()

        val day = instant.toLocalDateTime(TimeZone.currentSystemDefault())

        return (start < day) && (day < end)
    }

    /**
     * Needs no OTP and takes its identity only from NetworkConfig. The tokens are stored with
     * WalletType.FULL and a null passcode.
     */
    internal fun loginFullUser(): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val networkConfig = NetworkConfig
            val model = LoginFullRequestModel(networkConfig.externalId, networkConfig.getClientId())

            val response = authenticationApi.fullLogIn(model)

            keyValueStore.successLogin(response.accessToken, response.refreshToken, response.expiresIn, WalletType.FULL, null)

        }
    }

    fun loginLiteUser(phoneNumber: String, passcode: String, consentId: String, location: DeviceLocation?): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val otpToken = keyValueStore.getOtpToken()
            val publicKey = keyValueStore.getDevicePublicKey()

            // Both the OTP token and the device public key from requestOtp are required. A missing
            // public key is also reported as OTP_INVALID.
            if (otpToken.isNullOrBlank() || publicKey.isNullOrBlank())
                throw ClientException(message = "Missing otp token", errorCode = "OTP_INVALID")

            val clientId = NetworkConfig.getClientId()
            val deviceId = deviceUtil.deviceID

            val model = LoginLiteRequestModel(
                otpToken = otpToken,
                phoneNum = phoneNumber,
                passcode = passcode,
                consentId = consentId,
                clientId = clientId,
                deviceId = deviceId,
                devicePublicKey = publicKey,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString(),
                accuracy = location?.accuracy?.toString(),
                bearing = location?.bearing?.toString()
            )

            val response = authenticationApi.liteLogIn(model)
            // The phone number and passcode are stored only after the server accepts the login, so
            // a failed login leaves the previous values.
            keyValueStore.setPhoneNumber(phoneNumber)
            keyValueStore.setPasscode(passcode)
            keyValueStore.successLogin(response.accessToken, response.refreshToken, response.expiresIn, WalletType.LITE, passcode)

        }
    }

    fun requestOtp(phoneNumber: String): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            // The public key is sent in PEM form but stored stripped through removePemFormat. The
            // private key is stored for verifyOtp. All four values are saved only after the
            // response arrives, so a failed request leaves earlier values in place.
            val publicKey = cryptoUtil.getPublicKey()

            val model = RequestOtpModel(publicKey, phoneNumber)
            val response = authenticationApi.requestOtp(model)
            keyValueStore.setIv(response.iv)
            keyValueStore.setBackendPublicKey(response.publicKey)
            keyValueStore.setDevicePublicKey(cryptoUtil.removePemFormat(publicKey))
            keyValueStore.setDevicePrivateKey(cryptoUtil.getPrivateKey())
        }
    }

    fun resetPasscode(
        phoneNum: String,
        passcode: String,
        recoveryCode: String,
        consentId: String,
        location: DeviceLocation?
    ): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            // The try covers both the reset and the follow-up login. A ClientException from
            // loginLiteUser also goes through the token handling below.
            try {
                val otpToken = keyValueStore.getOtpToken()
                // Unlike the other OTP checks, the text here is carried in errorCode and no
                // message is set.
                if (otpToken.isNullOrBlank()) throw ClientException(errorCode = "Missing otp token")

                val model = ResetPasscodeRequestModel(
                    phoneNum,
                    otpToken,
                    passcode,
                    mapOf(
                        "RECOVERY_CODE" to recoveryCode
                    ),
                    NetworkConfig.timeZone,
                    deviceUtil.deviceID
                )

                val response = authenticationApi.resetPasscode(model)
                keyValueStore.successOtp(response.otpToken)

                await(loginLiteUser(phoneNum, passcode, consentId, location))

            } catch (clientEx: ClientException) {

                val errorString = clientEx.errorString

                // With no error body there is nothing to read, so the original exception is
                // rethrown unchanged.
                if (errorString.isNullOrBlank()) {
                    throw clientEx
                }
                // The error body is read as a JSON object. A non-empty otpToken in it is saved
                // before rethrowing, so a retry uses that token.
                val responseBody = Json.parseToJsonElement(errorString) as? JsonObject

                // Bodies that are not JSON objects, or that have no string otpToken, leave the
                // stored token untouched.
                val otp = (responseBody?.get("otpToken") as? JsonPrimitive)?.contentOrNull
                if (!otp.isNullOrBlank()) {
                    keyValueStore.successOtp(otp)
                }

                throw clientEx
            }
        }
    }

    fun sendUserClientInfo(latitude: Double?, longitude: Double?): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val networkConfig = NetworkConfig
            val timeZone = networkConfig.timeZone
            // The region is converted through alphaCodeMapping; a region with no mapping is sent
            // as it is.
            val region = CountryUtil.alphaCodeMapping[networkConfig.currentRegion] ?: networkConfig.currentRegion
            val platformName = getPlatform().name

            val model = ClientInfoRequestModel(
                timeZone,
                region,
                "0.10.0",
                platformName,
                latitude,
                longitude
            )

            // latitude and longitude are forwarded as given, including null.
            briraZoLiteApi.sendClientInfo(model)
        }
    }

    fun sendUserDeviceInfo(): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val model = DeviceInfoRequestModel(
                osType = getPlatform().name,
                osVersion = deviceUtil.osVersion,
                applicationVersion  = "0.10.0",
                osAPILevel = deviceUtil.osApiLevel,
                deviceId = deviceUtil.deviceID
            )
            // Reuses deviceUtil for the OS version, API level and device id, and sends the model
            // through briraZoLiteApi.
            briraZoLiteApi.saveUserDeviceInfo(model)

        }
    }

    fun submitRecoveryCode(
        phoneNum: String,
        recoveryCode: String
    ): Task<Double?> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {

            val otpToken = keyValueStore.getOtpToken()
            if (otpToken.isNullOrBlank()) throw ClientException(errorCode = "Missing otp token")

            val model = SecurityQuestionRequestModel(
                phoneNum,
                otpToken,
                mapOf("RECOVERY_CODE" to recoveryCode),
                NetworkConfig.timeZone,
                deviceUtil.deviceID
            )

            val response = authenticationApi.submitSecurityQuestionAnswer(model)
            // The rotated token is saved before the credentials are checked, so it is kept even
            // when the code is rejected below.
            keyValueStore.successOtp(response.otpToken)
            // SUCCEEDED entries are skipped. FAILED_LOCKOUT with a known maximum duration sets the
            // timeout. Anything else throws INVALID_CODE, including FAILED_LOCKOUT when the
            // duration is null. The result is null when credentials is null or every entry
            // succeeded. Example: SUCCEEDED then FAILED_LOCKOUT with a maximum of 30.0 returns
            // 30.0.
            var timeoutMinutes: Double? = null
            response.credentials?.forEach {
                val error = SecurityQuestionError.mapStringToEnum(it.value)
                when {
                    error == SecurityQuestionError.FAILED_LOCKOUT && response.maxLockoutDurationMinutes != null -> {
                        timeoutMinutes = response.maxLockoutDurationMinutes
                    }
                    error == SecurityQuestionError.SUCCEEDED -> return@forEach
                    else -> throw ClientException(
                        errorCode = "INVALID_CODE",
                        message = "Invalid recovery code"
                    )
                }
            }
            return@execute timeoutMinutes
        }
    }

    fun verifyOtp(phoneNumber: String, otp: String): Task<Unit> {
        return Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            val iv = keyValueStore.getIv()
            val backendPublicKey = keyValueStore.getBackendPublicKey()
            val devicePrivateKey = keyValueStore.getDevicePrivateKey()

            // requestOtp must have run first, because it stores the IV and both keys read above.
            if (iv.isNullOrBlank() || backendPublicKey.isNullOrBlank() || devicePrivateKey.isNullOrBlank())
                throw ClientException(message = "Missing IV or keys", errorCode = "GENERAL")

            // The phone number goes into the encryption together with the IV and both keys; the
            // cipher itself is handled by CryptoUtil.
            val encryptedText = cryptoUtil.encryptOtp(otp, backendPublicKey, devicePrivateKey, iv, phoneNumber)
            val model = ValidateOtpRequestModel(phoneNumber, encryptedText)
            val response = authenticationApi.validateOtp(model)
            // The token stored here is the one every OTP-gated call in this class reads next.
            keyValueStore.successOtp(response.otpToken)
        }
    }

}
