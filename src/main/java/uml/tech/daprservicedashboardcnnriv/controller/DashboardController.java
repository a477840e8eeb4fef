/*
 * Exposes the dashboard's POST endpoints, and all but one of them answer by forwarding through
 * DaprUtil and returning the downstream Result unchanged. Each forwarding method builds a
 * RootOrgIdParam, passes it with the incoming headers to Constant.addHeader, and then sends that
 * param, or a body carrying its root org id, downstream with the same headers. Vehicle, online,
 * alarm and filing counts and the model distribution go to dapr-service-mysql-common. Work time,
 * area, mileage, vehicle work and faults go to dapr-service-mysql-agri, and vehicle distribution
 * is read from a Redis hash through dapr-service-redis. Exceptions from validation or downstream
 * calls reach GlobalExceptionHandler, and ServiceLogAspect logs every call.
 */
package uml.tech.daprservicedashboardcnnriv.controller;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import io.dapr.utils.TypeRef;

import java.util.List;
import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.daprservicedashboardcnnriv.pojo.param.RedisHgetParam;
import uml.tech.daprservicedashboardcnnriv.pojo.param.RootOrgIdParam;
import uml.tech.daprservicedashboardcnnriv.pojo.param.ThisMonthParam;
import uml.tech.daprservicedashboardcnnriv.pojo.result.Result;
import uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard.OverstepEmissionResult;
import uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard.Total;
import uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard.UnitTotal;
import uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard.VehicleDistributionResult;
import uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard.VehicleFaultResult;
import uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard.VehicleModelDistributionResult;
import uml.tech.daprservicedashboardcnnriv.pojo.result.dashboard.VehicleWorkResult;
import uml.tech.daprservicedashboardcnnriv.util.Constant;
import uml.tech.daprservicedashboardcnnriv.util.DaprUtil;

@RestController
@CrossOrigin
@RequestMapping("/dashboard")
public class DashboardController {

    Log log = LogFactory.get();

    /**
     * Injected through the constructor, and every forwarding endpoint sends its request through
     * this one helper.
     */
    final DaprUtil daprUtil;

    public DashboardController(DaprUtil daprUtil) {
        this.daprUtil = daprUtil;
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 当前月的车辆数量
     *
     * @param headers       公共请求头
     * @param thisMonthParam 参数
     * @return Result
     */
    @PostMapping("/vehicleCount")
    public Result<Total> vehicleCount(@RequestHeader final Map<String, String> headers,
                                      @RequestBody @Validated ThisMonthParam thisMonthParam) {
        // Constant.addHeader receives the raw headers and this empty param, and the root org id
        // read on the next line is whatever that call leaves on the param.
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        // Replaces any rootOrgId the client put in the body with the one on rootOrgIdParam, so the
        // month query is scoped by that value rather than by client input.
        thisMonthParam.setRootOrgId(rootOrgIdParam.getRootOrgId());
        // The empty anonymous TypeRef subclass keeps the full generic type Result<Total> at
        // runtime, which a class literal would lose to erasure, so the reply's data is typed as
        // Total.
        return daprUtil.invokeMethod("dapr-service-mysql-common", "/dashboard/vehicleCount", thisMonthParam, headers, new TypeRef<Result<Total>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下在线车辆数量
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/onlineCount")
    public Result<Total> onlineCount(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        // No body comes from the client here, unlike vehicleCount, so the RootOrgIdParam itself
        // becomes the request body sent downstream.
        return daprUtil.invokeMethod("dapr-service-mysql-common", "/dashboard/onlineCount", rootOrgIdParam, headers, new TypeRef<Result<Total>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下的报警数量
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/alarmCount")
    public Result<Total> alarmCount(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        return daprUtil.invokeMethod("dapr-service-mysql-common", "/dashboard/alarmCount", rootOrgIdParam, headers, new TypeRef<Result<Total>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 当前月的建档数量
     *
     * @param headers       公共请求头
     * @param thisMonthParam 参数
     * @return Result
     */
    @PostMapping("/totalFiling")
    public Result<Total> totalFiling(@RequestHeader final Map<String, String> headers,
                                     @RequestBody @Validated ThisMonthParam thisMonthParam) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        thisMonthParam.setRootOrgId(rootOrgIdParam.getRootOrgId());
        // Same flow as vehicleCount with a different downstream path. Both need ThisMonthParam to
        // pass validation, and a failure there goes to GlobalExceptionHandler before this method
        // runs.
        return daprUtil.invokeMethod("dapr-service-mysql-common", "/dashboard/totalFiling", thisMonthParam, headers, new TypeRef<Result<Total>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 总工作时间
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/totalWorkTime")
    public Result<UnitTotal> totalWorkTime(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        // Work statistics come from dapr-service-mysql-agri rather than the common service, and
        // the reply is typed as UnitTotal instead of Total.
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/dashboard/totalWorkTime", rootOrgIdParam, headers, new TypeRef<Result<UnitTotal>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 总工作面积
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/totalWorkArea")
    public Result<UnitTotal> totalWorkArea(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/dashboard/totalWorkArea", rootOrgIdParam, headers, new TypeRef<Result<UnitTotal>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 总工作里程
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/totalMilage")
    public Result<UnitTotal> totalMilage(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/dashboard/totalMilage", rootOrgIdParam, headers, new TypeRef<Result<UnitTotal>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 得到车型分布的数据
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/vehicleModelDistribution")
    public Result<List<VehicleModelDistributionResult>> vehicleModelDistribution(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        // The reply is a list, so the TypeRef names List<VehicleModelDistributionResult> to keep
        // the element type through deserialization.
        return daprUtil.invokeMethod("dapr-service-mysql-common", "/dashboard/vehicleModelDistribution", rootOrgIdParam, headers, new TypeRef<Result<List<VehicleModelDistributionResult>>>() {
        });
    }

    /**
     * TODO 找到当前登录的企业
     * 目前返回固定数据
     *
     * @param headers 公共请求头
     * @return Result<OverstepEmissionResult>
     */
    @PostMapping("/overstepEmission")
    public Result<OverstepEmissionResult> overstepEmission(@RequestHeader final Map<String, String> headers) {

        /* 构建返回值 */
        Result<OverstepEmissionResult> result = new Result<>();
        OverstepEmissionResult overstepEmissionResult = new OverstepEmissionResult();
        overstepEmissionResult.setNormalNumber(5000);
        overstepEmissionResult.setFaultNumber(100);
        result.setData(overstepEmissionResult);
        return result;
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 车辆工作情况
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/vehicleWork")
    public Result<List<VehicleWorkResult>> vehicleWork(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        // Vehicle work is a list per organization from the agri service, sent with the same
        // RootOrgIdParam body as the totals above.
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/dashboard/vehicleWork", rootOrgIdParam, headers, new TypeRef<Result<List<VehicleWorkResult>>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 从 redis 中获取当前登录的企业下的车辆分布数据
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/vehicleDistribution")
    public Result<List<VehicleDistributionResult>> vehicleDistribution(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        // Vehicle distribution is read from Redis, not MySQL: one hash under a fixed key holds one
        // entry per organization, chosen by field.
        RedisHgetParam redisHgetParam = new RedisHgetParam();
        redisHgetParam.setKey("g4:dashboardcnnriv:vehicledistribution");
        // The field is the root org id as text, so org 42 reads field "42". A null id makes
        // toString throw, which GlobalExceptionHandler reports as status 503.
        redisHgetParam.setField(rootOrgIdParam.getRootOrgId().toString());
        // The redis service's hget reply is typed here as a list of VehicleDistributionResult, so
        // the stored hash value is read in that shape.
        return daprUtil.invokeMethod("dapr-service-redis", "/redis/hget", redisHgetParam, headers, new TypeRef<Result<List<VehicleDistributionResult>>>() {
        });
    }

    /**
     * 找到当前登录的企业
     * 获取当前登录的企业下, 车辆故障数据
     *
     * @param headers 公共请求头
     * @return Result
     */
    @PostMapping("/vehicleFault")
    public Result<List<VehicleFaultResult>> vehicleFault(@RequestHeader final Map<String, String> headers) {
        RootOrgIdParam rootOrgIdParam = new RootOrgIdParam();
        Constant.addHeader(headers, rootOrgIdParam);
        // Fault data comes from the agri service, like work time, area, mileage and vehicle work.
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/dashboard/vehicleFault", rootOrgIdParam, headers, new TypeRef<Result<List<VehicleFaultResult>>>() {
        });
    }
}
